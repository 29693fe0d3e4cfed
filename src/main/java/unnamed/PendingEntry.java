/*
 * Wraps one runnable so it can be stored until it runs.
 */
package unnamed;

public final class PendingEntry {
    public final Runnable runnable;

    public PendingEntry(Runnable runnable) {
        this.runnable = runnable;
    }
}
