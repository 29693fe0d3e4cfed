/*
 * Stores encrypted string preferences. Names go through the deterministic SIV cipher and values
 * through AES-GCM, and both are stored Base64 encoded. Each encrypted name also serves as the
 * associated data for its value, so a value copied under another name fails to decrypt. Writes go
 * through the editor that edit() returns.
 */
package unnamed;

import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

public final class EncryptedPrefs {
    public final SharedPreferences prefs;
    public final GcmCipher values;
    public final SivCipher keys;

    public EncryptedPrefs(SharedPreferences prefs, GcmCipher values, SivCipher keys) {
        this.prefs = prefs;
        this.values = values;
        this.keys = keys;
    }

    /**
     * A missing entry returns defValue. A value that fails to decrypt throws instead of falling
     * back to the default.
     */
    public String getString(String key, String defValue) throws GeneralSecurityException {
        String storedKey = encryptKey(key);
        String stored = prefs.getString(storedKey, null);
        if (stored == null) {
            return defValue;
        }
        byte[] value = values.decrypt(Base64.getDecoder().decode(stored), storedKey.getBytes(StandardCharsets.UTF_8));
        return new String(value, StandardCharsets.UTF_8);
    }

    /**
     * Each call wraps a fresh platform editor, and changes take effect only after apply.
     */
    public EncryptedPrefsEditor edit() {
        return new EncryptedPrefsEditor(this, prefs.edit());
    }

    // SIV is deterministic, so the same key always lands under the same stored name.
    String encryptKey(String key) throws GeneralSecurityException {
        return Base64.getEncoder().encodeToString(keys.encrypt(key.getBytes(StandardCharsets.UTF_8), new byte[0]));
    }
}
