// Stand-in for Google Mobile Ads: full-screen ad callbacks, all no-ops by default.
package com.google.android.gms.ads;

/**
 * The real callback also has onAdFailedToShowFullScreenContent and onAdImpression.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
