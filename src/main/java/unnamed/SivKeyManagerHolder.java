/*
 * Offers one shared instance that builds a new SivCipher per key; key errors pass through.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class SivKeyManagerHolder {
    public static final SivKeyManagerHolder INSTANCE = new SivKeyManagerHolder();

    public SivCipher create(byte[] key) throws GeneralSecurityException {
        return new SivCipher(key);
    }
}
