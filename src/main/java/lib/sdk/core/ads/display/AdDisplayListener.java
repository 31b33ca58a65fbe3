/*
 * Listener for foreground events, used to show an ad or to learn one is still pending.
 */
package lib.sdk.core.ads.display;

import android.app.Activity;

/**
 * Shows an ad when the app comes to the foreground.
 */
public interface AdDisplayListener {
    void onForeground(Activity activity);

    /**
     * The app came to the foreground while the ad was pending.
     */
    void onPending(PendingAd ad);
}
