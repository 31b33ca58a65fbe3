package nativead;

import com.zenletia.internal.sdk.ads.AdChannel;
import com.zenletia.internal.sdk.ads.AdManager;
import com.zenletia.internal.sdk.base.SdkCore;

import java.util.Map;

import sdk.ads.mediation.core.BaseAd;

public class NativeAd extends BaseAd {
    private Map<String, NativeAdContent> adapters;

    /**
     * Unchecked cast: a wrong T fails at the caller; an unknown channel gives null.
     */
    public <T extends NativeAdContent> T getAdapter(String channelName) {
        return (T) adapters.get(channelName);
    }

    @Override
    public long getTimeout() {
        // Seconds to milliseconds, so 3 gives 3000 ms; 0 or below keeps the base timeout.
        float timeout = SdkCore.getInstance().getConfig().getValue("native_load_time").asFloat(0);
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
        // Every channel AdManager knows must have an adapter, or setup throws.
        int count = AdManager.getInstance().getChannelCount();
        for (int index = 0; index < count; index++) {
            AdChannel channel = AdManager.getInstance().getChannelAt(index);
            if (adapters.get(channel.getChannelName()) == null) {
                throw new IllegalArgumentException(String.format("Channel[%s] native ad adapter not found.Must use Builder.addAdapter add a channel adapter", channel.getChannelName()));
            }
        }
    }
}
