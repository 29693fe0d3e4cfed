/*
 * Its single constant is what a continuation returns when it suspended instead of producing a
 * value.
 */
package unnamed;

public enum SuspendState {
    COROUTINE_SUSPENDED
}
