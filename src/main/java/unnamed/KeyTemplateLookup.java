/*
 * Maps key template names to key sizes in bytes.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyTemplateLookup {
    // Answers the key size in bytes of the named template.
    public static int byName(String name) throws GeneralSecurityException {
        switch (name) {
            case "AES256_SIV":
                // AES-SIV at this strength uses two AES-256 keys, hence 64 bytes.
                return 64;
            case "AES256_GCM":
                return 32;
            default:
                // Names must match exactly, including case.
                throw new GeneralSecurityException("unknown key template " + name);
        }
    }
}
