package unnamed;

/**
 * Extra names shared by the screens that start each other.
 */
public class IntentKeys {
    /** Set by SplashActivity on the browser hub it starts. */
    public static final String FROM_SPLASH = "FROM_SPLASH";
    /** Path of the file PlayerActivity plays; its callers put it as "DATA". */
    public static final String FILE_PATH = "DATA";
}
