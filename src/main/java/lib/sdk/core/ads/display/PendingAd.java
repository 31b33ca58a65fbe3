/*
 * AdResult implements this; isFinished turns true once the ad is destroyed.
 */
package lib.sdk.core.ads.display;

/**
 * A foreground ad that was shown and may still be open.
 */
public interface PendingAd {
    boolean isFinished();
}
