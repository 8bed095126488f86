// Stand-in for com.twitter.sdk.android.core.DefaultLogger (Twitter Kit, not served): the log level given to
// the SDK setup.
package com.twitter.sdk.android.core;

public class DefaultLogger {
    public final int level;

    public DefaultLogger(int level) {
        this.level = level;
    }
}
