/*
 * Loader for banner results that carries the ad container: setContainer attaches this loader to
 * the container, and each result it creates gets the same container so that its startLoad can show
 * through it.
 */
package banner;

import lib.sdk.core.ads.AdResult;
import sdk.ads.mediation.core.AdContainer;
import sdk.ads.mediation.core.AdLoader;
import sdk.ads.mediation.core.BaseAd;

public class BannerLoader extends AdLoader<BannerLoader> {
    private AdContainer<BannerAdBase> container;

    BannerLoader(BaseAd ad) {
        super(ad);
    }

    public BannerLoader setContainer(AdContainer<BannerAdBase> container) {
        this.container = container;
        container.attach(this);
        return this;
    }

    @Override
    protected void onAdCreated(AdResult ad) {
        super.onAdCreated(ad);
        // Every result this loader creates must be a BannerAdBase, or the cast throws.
        BannerAdBase inst = (BannerAdBase) ad;
        inst.container = container;
    }
}
