// Stand-in for com.twitter.sdk.android.core.Twitter (Twitter Kit, not served): initialize keeps the setup.
package com.twitter.sdk.android.core;

public class Twitter {
    public static volatile TwitterConfig setup;

    public static void initialize(TwitterConfig config) {
        setup = config;
    }
}
