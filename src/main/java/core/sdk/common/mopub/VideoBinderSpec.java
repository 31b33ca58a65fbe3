/*
 * Mutable holder filled for the video renderer; mediaLayoutId takes the place of the static spec's
 * main image id.
 */
package core.sdk.common.mopub;

/**
 * The layout and view ids of a MoPub video native ad.
 */
public class VideoBinderSpec {
    public int layoutId;
    public int titleId;
    public int textId;
    public int mediaLayoutId;
    public int iconImageId;
    public int callToActionId;
    public int privacyIconId;
    public int sponsoredTextId;
}
