/*
 * Compares two chars by numeric value, giving a negative, zero or positive result.
 */
package unnamed;

public final class CompareUtils {
    public static int compare(char first, char second) {
        return Character.compare(first, second);
    }
}
