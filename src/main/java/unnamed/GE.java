package unnamed;

/**
 * The second name under which SniffWebView reads the hidden string pool: the same pool as
 * StringTable.
 */
public class GE {
    public static String a(int index) {
        return StringTable.getString(index);
    }
}
