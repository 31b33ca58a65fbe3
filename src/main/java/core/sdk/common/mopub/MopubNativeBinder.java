/*
 * Builds the two MoPub native renderers a request needs. registerRenderers hands a fresh
 * StaticBinderSpec and then a fresh VideoBinderSpec to the subclass's configure methods. It turns
 * each filled spec into a ViewBinder or MediaViewBinder and registers both renderers on the same
 * MoPubNative, the static one before the video one.
 */
package core.sdk.common.mopub;

import com.mopub.nativeads.MediaViewBinder;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MoPubVideoNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;

import nativead.NativeAdContent;

/**
 * Gives a MoPub native request its static and video renderers, from the specs the subclass fills.
 */
public abstract class MopubNativeBinder implements NativeAdContent {

    /**
     * Must set the video spec's ids; any id left unset stays 0.
     */
    public abstract void configureVideoBinder(MoPubNative nativeAdSource, VideoBinderSpec binder);

    public abstract void configureStaticBinder(MoPubNative nativeAdSource, StaticBinderSpec binder);

    /**
     * Package-private and final, so only this package triggers it and subclasses cannot change the
     * build order; each call builds new specs.
     */
    final void registerRenderers(MoPubNative nativeAdSource) {
        StaticBinderSpec s = new StaticBinderSpec();
        configureStaticBinder(nativeAdSource, s);
        nativeAdSource.registerAdRenderer(new MoPubStaticNativeAdRenderer(new ViewBinder.Builder(s.layoutId)
                .titleId(s.titleId).textId(s.textId).mainImageId(s.mainImageId).iconImageId(s.iconImageId)
                .callToActionId(s.callToActionId).privacyInformationIconImageId(s.privacyIconId)
                .sponsoredTextId(s.sponsoredTextId).build()));
        VideoBinderSpec v = new VideoBinderSpec();
        configureVideoBinder(nativeAdSource, v);
        nativeAdSource.registerAdRenderer(new MoPubVideoNativeAdRenderer(new MediaViewBinder.Builder(v.layoutId)
                .titleId(v.titleId).textId(v.textId).mediaLayoutId(v.mediaLayoutId).iconImageId(v.iconImageId)
                .callToActionId(v.callToActionId).privacyInformationIconImageId(v.privacyIconId)
                .sponsoredTextId(v.sponsoredTextId).build()));
    }

    /**
     * Tags content built here with the MoPub channel's name.
     */
    @Override
    public String getChannelName() {
        return MopubAdChannel.NAME;
    }
}
