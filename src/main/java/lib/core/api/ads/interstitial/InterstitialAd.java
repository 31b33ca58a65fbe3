/*
 * Interstitial ad pool, built only through its builder.
 */
package lib.core.api.ads.interstitial;

import sdk.ads.mediation.core.BaseAd;

/**
 * Interstitial pool; a ready ad is shown with getSlot(name).take().show().
 */
public class InterstitialAd extends BaseAd {
    /**
     * Private, so InterstitialAdConfigBuilder is the only way to make one.
     */
    private InterstitialAd() {
    }

    /**
     * Matches the INTERSTITIAL code in AdUnitType.
     */
    @Override
    public String getType() {
        return "2";
    }

    public static class InterstitialAdConfigBuilder extends BaseAd.Builder<InterstitialAdConfigBuilder, InterstitialAd> {
        @Override
        protected InterstitialAd build() {
            return new InterstitialAd();
        }
    }
}
