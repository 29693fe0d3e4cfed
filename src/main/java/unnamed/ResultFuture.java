/*
 * Minimal listenable future that holds a single value and a queue of listeners waiting for it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ResultFuture implements ListenableResult {
    public volatile Object value;
    private final List<Runnable> listeners = new ArrayList<>();

    // The first value wins; the listeners run once it is set.
    public boolean set(Object value) {
        List<Runnable> ready;
        synchronized (this) {
            if (this.value != null) {
                return false;
            }
            this.value = value;
            // The listeners are copied and cleared under the lock, so each one runs exactly once.
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        // Listeners run outside the lock, so one that calls back into this future can't deadlock.
        for (Runnable listener : ready) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            // Checking and queueing under the lock means a listener can't miss a concurrent set:
            // it is either queued or run at once.
            if (value == null) {
                // Wrapped so that a queued listener still runs on its own executor.
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }
}
