/*
 * A result that runs its listeners on a given executor once it is ready.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ListenableResult {
    void addListener(Runnable listener, Executor executor);
}
