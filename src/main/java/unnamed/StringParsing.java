/*
 * Parses longs without throwing; null text and values beyond the long range also give null.
 */
package unnamed;

public final class StringParsing {
    // Base 10 with an optional sign; anything else answers null.
    public static Long parseLongOrNull(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
