package unnamed;

/**
 * The user agent entries of the settings list, after its custom entry: entry n is the browser's
 * user agent choice n (1 default, 2 desktop, 3 mobile). values hold the agent text stored with the
 * choice; the default one is the WebView's own, so it stores none.
 */
public class SettingsOptions {

    public static final String[] labels = {"Default", "Desktop", "Mobile"};

    public static final String[] values = {
            "",
            "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0.4103.116 Safari/537.36",
            DefaultStrings.USER_AGENT
    };
}
