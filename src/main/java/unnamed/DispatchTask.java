/*
 * The kind field picks one of two jobs. Kind 13 fetches a messaging token and completes a task
 * with it. Every other kind passes a delegate's result to a constraint-tracking worker.
 */
package unnamed;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.firebase.messaging.FirebaseMessaging;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        if (kind == 13) {
            ((TaskSource) second).trySetResult(((FirebaseMessaging) first).blockingGetToken());
            return;
        }
        // Hands the delegate's result on, unless the constraints became unmet meanwhile.
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) first;
        // The unmet check and the set happen under the worker's lock, so a constraint change can't
        // slip in between them.
        synchronized (worker.lock) {
            if (worker.areConstraintsUnmet) {
                worker.future.set(new RetryResult());
            } else {
                worker.future.set(((ResultFuture) second).value);
            }
        }
    }
}
