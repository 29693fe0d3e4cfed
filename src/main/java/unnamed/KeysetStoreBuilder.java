/*
 * Loads or creates a random key that is sealed with an Android Keystore master key and kept in a
 * private preferences file. Every field must be set before build. keyTemplate is the key length in
 * bytes, as returned by KeyTemplateLookup.byName.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Base64;

public final class KeysetStoreBuilder {
    public int keyTemplate;
    public Context context;
    public String keysetName;
    public String prefFileName;
    public String masterKeyUri;

    public KeysetStoreBuilder(int ignored) {
    }

    // Reads the keyset sealed with the master key, or makes, seals and stores a new one.
    public KeysetStore build() throws GeneralSecurityException, IOException {
        SharedPreferences prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android keystore takes no input stream, and load(null) must run before getKey.
        keyStore.load(null);
        GcmCipher masterKey = new GcmCipher(keyStore.getKey(masterKeyUri.substring("android-keystore://".length()), null));
        // The keyset name is the associated data, so a sealed key copied under another name fails
        // to open.
        byte[] associatedData = keysetName.getBytes(StandardCharsets.UTF_8);
        String stored = prefs.getString(keysetName, null);
        if (stored != null) {
            return new KeysetStore(new CipherKeyset(masterKey.decrypt(Base64.getDecoder().decode(stored), associatedData)));
        }
        // Example: with keyTemplate 64, a 64-byte key is stored as 12 + 64 + 16 = 92 bytes before
        // Base64.
        byte[] key = new byte[keyTemplate];
        new SecureRandom().nextBytes(key);
        String sealed = Base64.getEncoder().encodeToString(masterKey.encrypt(key, associatedData));
        // commit is synchronous, so a failed write throws here before the new key is ever handed
        // out.
        if (!prefs.edit().putString(keysetName, sealed).commit()) {
            throw new IOException("Failed to write keyset " + keysetName);
        }
        return new KeysetStore(new CipherKeyset(key));
    }
}
