/*
 * The common parent of channel interstitial results; it only passes the request on to AdResult.
 */
package core.sdk.common.ads.interstitial;

import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;

/**
 * A loaded full-screen interstitial of a channel.
 */
public abstract class InterstitialAdBase extends AdResult {
    protected InterstitialAdBase(AdRequest request) {
        super(request);
    }
}
