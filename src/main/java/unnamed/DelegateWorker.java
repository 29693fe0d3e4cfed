/*
 * Base for workers that start their work and return a listenable result.
 */
package unnamed;

public abstract class DelegateWorker {
    public abstract ListenableResult startWork();
}
