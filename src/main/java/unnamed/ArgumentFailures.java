/*
 * Both methods always throw IllegalArgumentException. The second one appends the value straight to
 * the message, with no separator.
 */
package unnamed;

public final class ArgumentFailures {
    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void raise(String message, String value) {
        throw new IllegalArgumentException(message + value);
    }
}
