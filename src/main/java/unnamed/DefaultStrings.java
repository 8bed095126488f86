package unnamed;

/**
 * Fixed strings of the browser tabs.
 */
public class DefaultStrings {
    /**
     * Mobile user agent for the tab's third user-agent choice.
     */
    public static final String USER_AGENT = "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) "
            + "Chrome/83.0.4103.106 Mobile Safari/537.36";
}
