/*
 * Re-exports two layout ids from com.zenletia.common's R: the MoPub native list item and the MoPub
 * video list item.
 */
package core.sdk.common.mopub;

import com.zenletia.common.R;

public final class Layouts {
    public static final int zenletia_mopub_native_ad_list_item = R.layout.zenletia_mopub_native_ad_list_item;
    public static final int zenletia_mopub_video_ad_list_item = R.layout.zenletia_mopub_video_ad_list_item;

    private Layouts() {
    }
}
