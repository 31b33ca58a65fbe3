/*
 * Loader for native ads that gives each ad it starts the container it was configured with, so the
 * ad can be shown there. setContainer also attaches the loader to the container, which is what
 * makes the container willing to show ads.
 */
package nativead;

import lib.sdk.core.ads.AdResult;
import sdk.ads.mediation.core.AdContainer;
import sdk.ads.mediation.core.AdLoader;
import sdk.ads.mediation.core.BaseAd;

public class NativeLoader extends AdLoader<NativeLoader> {
    private AdContainer<NativeAdBase> container;

    /**
     * Call setContainer before load so created instances receive the container.
     */
    NativeLoader(BaseAd ad) {
        super(ad);
    }

    public NativeLoader setContainer(AdContainer<NativeAdBase> container) {
        this.container = container;
        container.attach(this);
        return this;
    }

    @Override
    protected void onAdCreated(AdResult ad) {
        super.onAdCreated(ad);
        ((NativeAdBase) ad).container = container;
    }
}
