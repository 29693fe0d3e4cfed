/*
 * Writes preference values into Android SharedPreferences files opened in private mode.
 */
package unnamed;

import android.content.Context;

public final class SharedPreferenceStore implements PreferenceStore {
    public final Context context;

    public SharedPreferenceStore(Context context) {
        this.context = context;
    }

    public void saveBool(String prefsName, String key, Boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background; a
        // null value throws when unboxed.
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
