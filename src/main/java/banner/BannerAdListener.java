/*
 * Relays container callbacks to a banner result: ready shows it, not ready makes it prepare.
 */
package banner;

import sdk.ads.mediation.core.AdContainer;

final class BannerAdListener implements AdContainer.Callback {
    final BannerAdBase banner;

    BannerAdListener(BannerAdBase banner) {
        this.banner = banner;
    }

    @Override
    public final void onReady() {
        banner.show();
    }

    @Override
    public final void onNotReady() {
        banner.prepare();
    }
}
