/*
 * Replaces every literal occurrence of oldText, not a pattern; a null argument throws.
 */
package unnamed;

public final class TextReplace {
    public static String replace(String text, String oldText, String newText) {
        return text.replace(oldText, newText);
    }
}
