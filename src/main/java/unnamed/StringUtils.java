package unnamed;

/**
 * String helpers for the PIN pad.
 */
public class StringUtils {

    /**
     * Drops the last character; an empty string stays empty.
     */
    public static String removeLastChar(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, text.length() - 1);
    }
}
