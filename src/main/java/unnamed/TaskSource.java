/*
 * Completes a one-shot Task with its first result and notifies the listeners registered on it.
 * Setting the result and adding a listener both lock the task, so a concurrently added listener
 * either lands in the snapshot or sees complete and runs at once, exactly one of the two.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TaskSource {
    public final Task task = new Task();

    // The first result wins; the listeners waiting for it run then.
    public boolean trySetResult(Object result) {
        List<TokenResultListener> ready;
        synchronized (task) {
            if (task.complete) {
                return false;
            }
            task.result = result;
            task.complete = true;
            // The copy lets listeners be called after the lock is released, so one that adds
            // another listener or blocks cannot hold up registration.
            ready = new ArrayList<>(task.listeners);
        }
        for (TokenResultListener listener : ready) {
            listener.onComplete(task);
        }
        return true;
    }

    public static final class Task {
        public Object result;
        boolean complete;
        final List<TokenResultListener> listeners = new ArrayList<>();

        public void addOnCompleteListener(TokenResultListener listener) {
            synchronized (this) {
                if (!complete) {
                    listeners.add(listener);
                    return;
                }
            }
            listener.onComplete(this);
        }
    }
}
