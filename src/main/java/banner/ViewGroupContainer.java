/*
 * Ad container that shows the current banner view as a child of one fixed parent group. On add it
 * takes the layout params from the current request's BannerAd, lets adjustLayoutParams convert
 * them for the parent, and then adds the view; on remove it takes the view out of the same parent.
 */
package banner;

import android.view.ViewGroup;

import sdk.ads.mediation.core.AdContainer;

public class ViewGroupContainer extends AdContainer<BannerAdBase> {

    private ViewGroup parent;

    public ViewGroupContainer(ViewGroup parent) {
        if (parent == null) {
            throw new IllegalArgumentException("parent is null.");
        }
        this.parent = parent;
    }

    // Subclasses supply the layout params for the parent they are added to.
    protected ViewGroup.LayoutParams adjustLayoutParams(ViewGroup.LayoutParams params) {
        throw new NullPointerException();
    }

    @Override
    protected void onRemove() {
        parent.removeView(getView());
    }

    @Override
    protected void onAdd() {
        // The current result's ad must be a BannerAd, or this cast throws.
        ViewGroup.LayoutParams source = ((BannerAd) getCurrent().getRequest().getAd()).getLayoutParams();
        ViewGroup.LayoutParams params = adjustLayoutParams(source);
        getView().setLayoutParams(params);
        parent.addView(getView());
    }
}
