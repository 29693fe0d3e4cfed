/*
 * Registers GcmCipher as a primitive. This must run before CipherKeyset.primitive is asked for
 * one.
 */
package unnamed;

public final class GcmCipherConfig {
    public static void register() {
        PrimitiveBinding[] bindings = {new PrimitiveBinding(GcmCipher.class, 0)};
        CipherRegistry.registerKeyType(new KeyTypeBinding(GcmCipher.class, bindings, 0), true);
    }
}
