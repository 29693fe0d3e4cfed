/*
 * Empty marker class with no state or behaviour.
 */
package unnamed;

public final class CancelledState {
}
