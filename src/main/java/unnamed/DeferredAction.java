/*
 * A single action, run later by whoever holds it.
 */
package unnamed;

public interface DeferredAction {
    void execute();
}
