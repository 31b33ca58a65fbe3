/*
 * Base for a loaded ad of one network. A loader calls setLoader and then start, which by default
 * shows the ad at once. show, fail and destroy each report back to that loader, and destroy runs
 * only once, marking the result finished.
 */
package lib.sdk.core.ads;

import com.zenletia.internal.sdk.ads.AdManager;
import com.zenletia.internal.sdk.ads.AdStatisticsReporter;

import lib.sdk.core.ads.display.PendingAd;
import sdk.ads.mediation.core.AdLoader;

/**
 * One loaded ad of a channel. A loader takes it from its slot and starts it; showing releases the
 * request's hold on its handler and records the impression. It is finished once destroyed.
 */
public abstract class AdResult implements PendingAd {
    private final AdRequest request;
    /**
     * Null until setLoader; every loader notification is skipped while it is null.
     */
    private AdLoader<?> loader;
    private boolean finished;

    protected AdResult(AdRequest request) {
        this.request = request;
    }

    public AdRequest getRequest() {
        return request;
    }

    public void setLoader(AdLoader<?> loader) {
        this.loader = loader;
    }

    /**
     * Called by the loader that took the ad.
     */
    public final void start() {
        startLoad();
    }

    /**
     * Puts the ad on screen; ads with a container override it to go through the container.
     */
    protected void startLoad() {
        show();
    }

    public void show() {
        // The subclass hook runs first. Then the next ad for the same request is preloaded and the
        // impression recorded, before the loader hears of it.
        onShow();
        AdManager.getInstance().preloadAd(request);
        AdStatisticsReporter.getInstance().recordImpression(this);
        if (loader != null) {
            loader.onAdShown(this);
        }
    }

    public void prepare() {
        onPrepare();
    }

    protected void fail(AdException error, String message) {
        if (loader != null) {
            loader.onAdFailed(this, error, message);
        }
    }

    public final void destroy() {
        // A second destroy returns here, so release, onDestroy and the loader are each reached
        // only once.
        if (finished) {
            return;
        }
        finished = true;
        release();
        onDestroy();
        if (loader != null) {
            loader.onAdDestroyed(this);
        }
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    protected void release() {
    }

    protected void onShow() {
    }

    protected void onPrepare() {
    }

    protected void onDestroy() {
    }
}
