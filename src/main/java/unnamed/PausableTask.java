/*
 * A step that takes an argument and a continuation and returns a result.
 */
package unnamed;

public interface PausableTask {
    Object execute(Object argument, PausableContinuation continuation);
}
