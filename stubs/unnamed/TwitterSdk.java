// Stand-in for Twitter Kit's Twitter.initialize (not served): keeps the setup the client reads.
package unnamed;

public class TwitterSdk {
    public static volatile TwitterSetup setup;

    public static void initialize(TwitterSetup config) {
        setup = config;
    }
}
