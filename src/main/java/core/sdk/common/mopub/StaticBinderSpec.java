/*
 * Mutable holder that a MopubNativeBinder subclass fills before the static renderer is built; any
 * id left unset stays 0.
 */
package core.sdk.common.mopub;

/**
 * The layout and view ids of a MoPub static native ad.
 */
public class StaticBinderSpec {
    public int layoutId;
    public int titleId;
    public int textId;
    public int mainImageId;
    public int iconImageId;
    public int callToActionId;
    public int privacyIconId;
    public int sponsoredTextId;
}
