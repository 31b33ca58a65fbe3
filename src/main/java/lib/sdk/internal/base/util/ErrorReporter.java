/*
 * Formats SDK failures as error log lines prefixed with [type,code].
 */
package lib.sdk.internal.base.util;

import core.sdk.common.util.log.Logger;
import lib.sdk.internal.base.net.HttpError;
import lib.sdk.internal.base.net.HttpRequest;

/**
 * Reports SDK failures, each under a type and a code, to the log.
 */
public class ErrorReporter {
    private static ErrorReporter instance;
    private final Logger log = new Logger("ErrorReporter");

    private ErrorReporter() {
    }

    public static synchronized ErrorReporter getInstance() {
        if (instance == null) {
            instance = new ErrorReporter();
        }
        return instance;
    }

    public void reportHttpError(int type, int code, HttpRequest request, HttpError error) {
        // Example: type 1 and code 2 for a request with func=login give "[1,2] <url> login:
        // <message>", with the throwable's stack trace appended when present.
        log.error(String.format("[%d,%d] %s %s: %s", type, code, request.getUrl(), request.getParams().get("func"), error.message), error.throwable);
    }

    public void reportException(int type, int code, String tag, Throwable error) {
        // Logs [type,code] and the tag, with the error's stack trace.
        log.error(String.format("[%d,%d] %s", type, code, tag), error);
    }
}
