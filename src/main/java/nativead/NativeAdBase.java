/*
 * Base for native results that build their own view and show it through an AdContainer. The
 * constructor picks the adapter for the channel of the request's unit. startLoad checks the
 * adapter and the container, creates the view once, lets the subclass fill it on each call, and
 * hands the result to the container with a listener. Subclasses supply createView and
 * populateView.
 */
package nativead;

import android.view.View;

import lib.sdk.core.ads.AdException;
import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;
import sdk.ads.mediation.core.AdContainer;
import sdk.ads.mediation.core.AdView;

public abstract class NativeAdBase<T extends NativeAdContent> extends AdResult implements AdView {

    AdContainer<NativeAdBase> container;
    private View view;
    protected T adapter;

    public NativeAdBase(AdRequest request) {
        super(request);
        NativeAd ad= (NativeAd) request.getAd();
        // Null when the unit's channel has no adapter; startLoad then fails with code 3.
        adapter = ad.getAdapter(request.getUnit().getChannel());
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
        if(adapter == null){
            fail(new AdException(3, "Adapter not found."), "Adapter not found.");
            return;
        }

        if (container == null) {
            fail(new AdException(1, "Container not found."), "Container not found.");
            return;
        }

        // The view is created only once; later calls reuse it and only fill it again.
        if (view == null) {
            view = createView();
        }
        // populateView runs before the null check, so it can be called while the view is still
        // missing.
        populateView();
        if (view == null) {
            fail(new AdException(4, "Create ad view failed."), "Create ad view failed.");
            return;
        }
        container.show(this, new NativeAdListener(this));
    }

    protected abstract void populateView();

    protected abstract View createView();
}
