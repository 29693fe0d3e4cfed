/*
 * Writes messages to the Android debug log under one fixed tag.
 */
package unnamed;

import android.util.Log;

public final class EventLogger {
    public void log(String message) {
        Log.d("PostHog", message);
    }
}
