// Stand-in for Twitter Kit's DefaultLogger (not served): the log level given to the SDK setup.
package unnamed;

public class TwitterLogger {
    public final int level;

    public TwitterLogger(int level) {
        this.level = level;
    }
}
