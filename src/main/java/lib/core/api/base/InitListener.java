/*
 * Callback pair reporting whether SdkCore initialization succeeded or failed.
 */
package lib.core.api.base;

/**
 * Hears the end of SdkCore.init.
 */
public interface InitListener {
    void onInitSuccess(boolean success);

    void onInitFailed(Throwable error, String message);
}
