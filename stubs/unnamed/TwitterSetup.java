// Stand-in for Twitter Kit's TwitterConfig (not served): context, logger, consumer keys and debug flag.
package unnamed;

import android.content.Context;

import com.twitter.sdk.android.core.TwitterAuthConfig;

public class TwitterSetup {
    public final Context context;
    public final TwitterLogger logger;
    public final TwitterAuthConfig authConfig;
    public final boolean debug;

    public TwitterSetup(Builder builder) {
        this.context = builder.context;
        this.logger = builder.logger;
        this.authConfig = builder.authConfig;
        this.debug = builder.debug;
    }

    public static class Builder {
        public final Context context;
        public TwitterLogger logger;
        public TwitterAuthConfig authConfig;
        public boolean debug;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * A null value is taken here, while Twitter Kit's builder throws IllegalArgumentException
         * for a null logger or auth config.
         */
        public Builder logger(TwitterLogger logger) {
            this.logger = logger;
            return this;
        }

        public Builder authConfig(TwitterAuthConfig authConfig) {
            this.authConfig = authConfig;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public TwitterSetup build() {
            return new TwitterSetup(this);
        }
    }
}
