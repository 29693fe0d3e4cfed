/*
 * Holds raw key bytes and builds a cipher for the requested primitive type, but only if that type
 * was registered with CipherRegistry.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.spec.SecretKeySpec;

public final class CipherKeyset {
    public final byte[] key;

    public CipherKeyset(byte[] key) {
        this.key = key;
    }

    // Only a registered primitive type is made, so a keyset is used only after its cipher's config ran.
    public Object primitive(Class<?> type) throws GeneralSecurityException {
        if (CipherRegistry.primitives.contains(type)) {
            // SIV also needs a registered key manager. Without one, the call falls through to the
            // exception.
            if (type == SivCipher.class && CipherRegistry.sivKeyManager != null) {
                return CipherRegistry.sivKeyManager.create(key);
            }
            if (type == GcmCipher.class) {
                // The whole byte array becomes the AES key, so its length sets the key size.
                return new GcmCipher(new SecretKeySpec(key, "AES"));
            }
        }
        throw new GeneralSecurityException("no key manager registered for " + type.getName());
    }
}
