/*
 * Describes a native ad unit that holds one content adapter per ad channel, keyed by channel name.
 * The builder collects adapters one at a time or from a page registry and copies them into the ad
 * at build time. When the slots are set up, every channel known to AdManager must have an adapter
 * or initSlots throws. Each result later looks up its adapter by the channel of its unit. The load
 * timeout comes from the native_load_time setting.
 */
package nativead;

import com.zenletia.internal.sdk.ads.AdChannel;
import com.zenletia.internal.sdk.ads.AdManager;
import com.zenletia.internal.sdk.ads.AdPageRegistry;
import com.zenletia.internal.sdk.base.SdkCore;

import java.util.HashMap;
import java.util.Map;

import sdk.ads.mediation.core.BaseAd;

public class NativeAd extends BaseAd {
    private Map<String, NativeAdContent> adapters;

    public <T extends NativeAdContent> T getAdapter(String channelName) {
        // Unchecked cast: the caller picks T, so a wrong type fails only where the value is used.
        // An unknown channel gives null.
        return (T) adapters.get(channelName);
    }

    @Override
    public long getTimeout() {
        // A setting of 1.5 gives 1500; zero or a missing value keeps the base timeout.
        float timeout = SdkCore.getInstance().getConfig().get("native_load_time").asFloat(0);
        if (timeout > 0) {
            return (long) (timeout * 1000);
        }
        return super.getTimeout();
    }

    @Override
    public String getType() {
        return "4";
    }

    @Override
    protected void initSlots() {
        super.initSlots();
        int count = AdManager.getInstance().getChannelCount();
        for (int index = 0; index < count; index++) {
            AdChannel channel = AdManager.getInstance().getChannelAt(index);
            // Throws at the first channel that has no adapter and names that channel.
            if (adapters.get(channel.getChannelName()) == null) {
                throw new IllegalArgumentException(String.format("Channel[%s] native ad adapter not found.Must use Builder.addAdapter add a channel adapter", channel.getChannelName()));
            }
        }
    }

    public NativeLoader createLoader() {
        return new NativeLoader(this);
    }

    public static class NativeAdBuilder extends BaseAd.Builder<NativeAdBuilder, NativeAd> {
        private final Map<String, NativeAdContent> adapters = new HashMap<>();

        /**
         * The adapter serves its channel; a second one for the same channel replaces the first.
         */
        public NativeAdBuilder addAdapter(NativeAdContent adapter) {
            adapters.put(adapter.getChannelName(), adapter);
            return this;
        }

        /**
         * Adds every adapter registered for the page.
         */
        public NativeAdBuilder setPage(String page) {
            // The order of these calls and addAdapter calls decides which adapter wins for a
            // shared channel.
            for (NativeAdContent adapter : AdPageRegistry.getInstance().getAdapters(page)) {
                addAdapter(adapter);
            }
            return this;
        }

        @Override
        protected NativeAd build() {
            NativeAd ad = new NativeAd();
            // A copy is taken, so adapters added to the builder later do not change ads already
            // built.
            ad.adapters = new HashMap<>(adapters);
            return ad;
        }
    }
}
