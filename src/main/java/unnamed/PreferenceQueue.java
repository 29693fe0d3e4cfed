/*
 * Bundles the parts of a string queue kept in preferences: the store, the preference key, the
 * in-memory entries, and the separator that joins them.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class PreferenceQueue {
    public final SharedPreferences preferences;
    public final String key;
    public final ArrayDeque<String> entries;
    public final String separator;

    public PreferenceQueue(SharedPreferences preferences, String key, ArrayDeque<String> entries, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.entries = entries;
        this.separator = separator;
    }
}
