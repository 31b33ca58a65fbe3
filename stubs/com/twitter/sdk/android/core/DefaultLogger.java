// Stand-in for Twitter Kit: the default logger, which logs nothing here.
package com.twitter.sdk.android.core;

public class DefaultLogger implements Logger {
    public DefaultLogger(int logLevel) {
    }
}
