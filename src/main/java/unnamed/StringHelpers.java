/*
 * Concatenates strings; null parts become "null", and build also leaves both parts appended to the
 * caller's builder.
 */
package unnamed;

public final class StringHelpers {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String build(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
