// Stand-in for com.twitter.sdk.android.core.TwitterConfig (Twitter Kit, not served): context, logger, consumer
// keys and debug flag.
package com.twitter.sdk.android.core;

import android.content.Context;

/**
 * Immutable Twitter setup filled from its Builder, which keeps the application context of the
 * given context, plus the logger, auth config and debug flag.
 */
public class TwitterConfig {
    public final Context context;
    public final DefaultLogger logger;
    public final TwitterAuthConfig authConfig;
    public final boolean debug;

    public TwitterConfig(Builder builder) {
        this.context = builder.context;
        this.logger = builder.logger;
        this.authConfig = builder.authConfig;
        this.debug = builder.debug;
    }

    public static class Builder {
        public final Context context;
        public DefaultLogger logger;
        public TwitterAuthConfig authConfig;
        public boolean debug;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder logger(DefaultLogger logger) {
            this.logger = logger;
            return this;
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            this.authConfig = authConfig;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig(this);
        }
    }
}
