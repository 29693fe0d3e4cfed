/*
 * Names the primitive class that a key type can produce.
 */
package unnamed;

public final class PrimitiveBinding {
    public final Class<?> primitive;

    public PrimitiveBinding(Class<?> primitive, int ignored) {
        this.primitive = primitive;
    }
}
