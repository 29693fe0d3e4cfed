/*
 * A deferred call with no arguments or result.
 */
package unnamed;

public interface PendingInvocation {
    void invoke();
}
