/*
 * Pairs an intent with the task source to complete once its work is done.
 */
package unnamed;

import android.content.Intent;

public final class IntentWork {
    public final Intent intent;
    public final TaskSource completion;

    public IntentWork(Intent intent, TaskSource completion) {
        this.intent = intent;
        this.completion = completion;
    }
}
