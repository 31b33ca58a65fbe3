/*
 * Failure result built only by HttpRequest.
 */
package lib.sdk.internal.base.net;

/**
 * A failed request: a throwable for a transport or parse failure, or the server's non-zero code.
 */
public class HttpError {
    public final String message;
    public final Throwable throwable;
    /**
     * Null for a thrown exception. Otherwise it holds the HTTP status when that was not 200, or
     * else the server's code, so the two share this field.
     */
    public final Integer code;
    public final String raw;

    HttpError(String message, Throwable throwable, Integer code, String raw) {
        this.message = message;
        this.throwable = throwable;
        this.code = code;
        this.raw = raw;
    }
}
