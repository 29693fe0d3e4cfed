/*
 * Pairs a key type class with the primitive bindings registered for it.
 */
package unnamed;

public final class KeyTypeBinding {
    public final Class<?> keyType;
    public final PrimitiveBinding[] bindings;

    public KeyTypeBinding(Class<?> keyType, PrimitiveBinding[] bindings, int ignored) {
        this.keyType = keyType;
        this.bindings = bindings;
    }
}
