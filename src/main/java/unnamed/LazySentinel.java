/*
 * Single-value marker for a lazy value that has not been computed yet.
 */
package unnamed;

public enum LazySentinel {
    UNINITIALIZED
}
