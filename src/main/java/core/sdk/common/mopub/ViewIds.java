/*
 * Collects the native ad view ids from the resource class under one name, so binder specs can be
 * filled from a single place.
 */
package core.sdk.common.mopub;

import com.zenletia.common.R;

public final class ViewIds {
    public static final int zenletia_native_title = R.id.zenletia_native_title;
    public static final int zenletia_native_text = R.id.zenletia_native_text;
    public static final int zenletia_native_main_image = R.id.zenletia_native_main_image;
    public static final int zenletia_native_media_layout = R.id.zenletia_native_media_layout;
    public static final int zenletia_native_icon_image = R.id.zenletia_native_icon_image;
    public static final int zenletia_native_cta = R.id.zenletia_native_cta;
    public static final int zenletia_native_privacy_information_icon_image = R.id.zenletia_native_privacy_information_icon_image;
    public static final int zenletia_native_sponsored_text_view = R.id.zenletia_native_sponsored_text_view;

    /**
     * Private, so the class holds only constants and is never instantiated.
     */
    private ViewIds() {
    }
}
