package unnamed;

import android.util.Log;

/**
 * Tagged logging over android.util.Log. The code reaches it in several forms: a tagged instance
 * from tag/forTag/withTag/get, whose debug/log/info/write all write one line, and the static
 * debug/log under a default tag.
 */
public class Logger {
    private static final String DEFAULT_TAG = "DownloadApp";
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public static Logger forTag(String tag) {
        return tag(tag);
    }

    public static Logger withTag(String tag) {
        return tag(tag);
    }

    public static Logger get(String tag) {
        return tag(tag);
    }

    public static void debug(String message) {
        Log.d(DEFAULT_TAG, message);
    }

    public static void log(String message, Object[] args) {
        Log.d(DEFAULT_TAG, args.length == 0 ? message : String.format(message, args));
    }

    public void debug(Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public void log(Object message) {
        debug(message);
    }

    public void info(Object message) {
        Log.i(tag, String.valueOf(message));
    }

    public void write(Object message) {
        debug(message);
    }
}
