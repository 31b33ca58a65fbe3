/*
 * Base for banner results that are shown through an AdContainer. The loader sets the container
 * after creating the result, startLoad hands the result to it with a listener that shows it or
 * makes it prepare, and release releases the container.
 */
package banner;

import android.view.View;

import lib.sdk.core.ads.AdException;
import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;
import sdk.ads.mediation.core.AdContainer;
import sdk.ads.mediation.core.AdView;

public abstract class BannerAdBase extends AdResult implements AdView {

    protected View view;
    AdContainer<BannerAdBase> container;
    private BannerPosition position;

    public BannerAdBase(AdRequest request) {
        super(request);
        // The request's ad must be a BannerAd, or the cast throws.
        position = ((BannerAd) request.getAd()).getPosition();
    }

    @Override
    protected void release() {
        if (container != null) {
            container.release();
        }
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    protected void startLoad() {
        // If BannerLoader.onAdCreated has not set a container, the load fails at once with code 1.
        if (container == null) {
            fail(new AdException(1, "Ad container not set."), "Ad container not set.");
            return;
        }
        container.show(this, new BannerAdListener(this));
    }
}
