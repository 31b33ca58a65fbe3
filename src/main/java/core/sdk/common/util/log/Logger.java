/*
 * Forwards messages to android.util.Log under the tag fixed at construction, one method per level.
 */
package core.sdk.common.util.log;

import android.util.Log;

/**
 * A tagged front for android.util.Log.
 */
public class Logger {
    /**
     * Shared by every message this logger writes; set once.
     */
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void warn(String message) {
        Log.w(tag, message);
    }

    public void warn(String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public void error(String message) {
        Log.e(tag, message);
    }

    public void error(String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /**
     * Logs at error level, exactly as error(message, error) does.
     */
    public void exception(String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
