/*
 * Small helpers for trimming trace section names and for closing a resource after a failure.
 */
package unnamed;

import java.io.Closeable;

public final class CoreUtils {
    // Trace section names are limited to 127 characters.
    public static String sectionName(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }

    /**
     * A close error is attached to the original failure as suppressed, so it never replaces that
     * failure.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}
