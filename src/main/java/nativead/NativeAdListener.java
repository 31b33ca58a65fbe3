/*
 * Relays container callbacks to a native result: ready shows it, and not ready runs startLoad
 * again, which fills the view again.
 */
package nativead;

import sdk.ads.mediation.core.AdContainer;

final class NativeAdListener implements AdContainer.Callback {
    final NativeAdBase ad;

    NativeAdListener(NativeAdBase ad) {
        this.ad = ad;
    }

    @Override
    public final void onReady() {
        ad.show();
    }

    @Override
    public final void onNotReady() {
        ad.startLoad();
    }
}
