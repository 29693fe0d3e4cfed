/*
 * Writes encrypted strings into a platform editor, using the owner's two ciphers.
 */
package unnamed;

import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

public final class EncryptedPrefsEditor {
    public final EncryptedPrefs prefs;
    public final SharedPreferences.Editor editor;

    public EncryptedPrefsEditor(EncryptedPrefs prefs, SharedPreferences.Editor editor) {
        this.prefs = prefs;
        this.editor = editor;
    }

    public EncryptedPrefsEditor putString(String key, String value) throws GeneralSecurityException {
        String storedKey = prefs.encryptKey(key);
        // Uses the same name encryption and associated data that getString uses, so reads match
        // writes. Each put draws a fresh IV, so equal values are stored as different bytes.
        byte[] sealed = prefs.values.encrypt(value.getBytes(StandardCharsets.UTF_8), storedKey.getBytes(StandardCharsets.UTF_8));
        editor.putString(storedKey, Base64.getEncoder().encodeToString(sealed));
        return this;
    }

    /**
     * Nothing is written before this call. SharedPreferences.apply saves asynchronously.
     */
    public void apply() {
        editor.apply();
    }
}
