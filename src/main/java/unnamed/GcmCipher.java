/*
 * AES-GCM with 128-bit tags. Each ciphertext has its 12-byte IV placed in front, and decrypt
 * expects the same layout.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

public final class GcmCipher {
    public final Key key;

    public GcmCipher(Key key) {
        this.key = key;
    }

    // The random 12-byte IV goes before the ciphertext.
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] iv = new byte[12];
        // A fresh random IV on every call. Reusing an IV under the same key would break GCM's
        // guarantees.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        cipher.updateAAD(associatedData);
        byte[] sealed = cipher.doFinal(plaintext);
        // The output is the IV followed by the ciphertext and tag. For example, a 5-byte plaintext
        // gives 12 + 5 + 16 = 33 bytes.
        byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return out;
    }

    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The IV is read from the first 12 bytes, and the rest is ciphertext plus tag. Wrong
        // associated data or altered bytes make doFinal throw AEADBadTagException.
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, ciphertext, 0, 12));
        cipher.updateAAD(associatedData);
        return cipher.doFinal(ciphertext, 12, ciphertext.length - 12);
    }
}
