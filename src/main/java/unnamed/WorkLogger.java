/*
 * Filters Android log calls through one shared logger; messages below minLevel are dropped.
 */
package unnamed;

import android.util.Log;

public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();
    public int minLevel = Log.DEBUG;

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        // Android levels rise toward ERROR, so setting minLevel to WARN silences debug yet keeps
        // error.
        if (minLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public void error(String tag, String message) {
        if (minLevel <= Log.ERROR) {
            Log.e(tag, message);
        }
    }
}
