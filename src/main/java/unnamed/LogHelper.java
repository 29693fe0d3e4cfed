/*
 * Logs the prefix, the cause and a trailing char as one message.
 */
package unnamed;

public final class LogHelper {
    public static void logWithCause(String prefix, Throwable cause, char suffix, EventLogger logger) {
        logger.log(prefix + cause + suffix);
    }
}
