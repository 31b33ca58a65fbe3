/*
 * Checked exception carrying an ad failure code alongside its message.
 */
package lib.sdk.core.ads;

/**
 * An ad failure with its code: 1 no container, 2 request in progress, 3 no adapter, 4 no view,
 * 5 unsupported unit type, 6 channel or network failure, 7 timed out, 10 no-ads.
 */
public class AdException extends Exception {
    /**
     * One of the codes listed above; nothing here checks the range.
     */
    private final int code;
    /**
     * Holds the object given to attach; null until then.
     */
    private Object attachment;

    public AdException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Keeps the network's own error object.
     */
    public void attach(Object original) {
        this.attachment = original;
    }
}
