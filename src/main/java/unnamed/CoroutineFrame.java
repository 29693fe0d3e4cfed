/*
 * Marker interface with no methods, used as the continuation type.
 */
package unnamed;

public interface CoroutineFrame {
}
