/*
 * A step of suspendable work that receives an argument and the continuation it belongs to.
 */
package unnamed;

public interface SuspendingTask {
    Object execute(Object argument, SuspendContinuation continuation);
}
