/*
 * Wraps AES-SIV for deterministic authenticated encryption: the same key, plaintext and associated
 * data always give the same ciphertext.
 */
package unnamed;

import com.google.crypto.tink.subtle.AesSiv;

import java.security.GeneralSecurityException;

public final class SivCipher {
    public final AesSiv siv;

    public SivCipher(byte[] key) throws GeneralSecurityException {
        // AesSiv rejects a key of the wrong length with a GeneralSecurityException.
        this.siv = new AesSiv(key);
    }

    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return siv.encryptDeterministically(plaintext, associatedData);
    }

    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // Throws GeneralSecurityException when the ciphertext or associated data differ from what
        // was encrypted.
        return siv.decryptDeterministically(ciphertext, associatedData);
    }
}
