/*
 * File checks and deletes that log failures instead of throwing them.
 */
package unnamed;

import java.io.File;

public final class LegacyFiles {
    public static boolean exists(AnalyticsConfig config, File file) {
        try {
            // Any throw, such as a SecurityException, counts as the file not existing.
            return file.exists();
        } catch (Throwable t) {
            config.logger.log("Failed to check the file: " + t + ".");
            return false;
        }
    }

    public static void delete(File file, AnalyticsConfig config) {
        try {
            // A false return from delete and a thrown exception both end in a log line, never an
            // exception.
            if (!file.delete()) {
                config.logger.log("Failed to delete " + file + ".");
            }
        } catch (Throwable t) {
            config.logger.log("Failed to delete " + file + ": " + t + ".");
        }
    }
}
