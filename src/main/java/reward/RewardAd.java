/*
 * Describes a rewarded ad unit of type "3" with no extra settings; the builder only calls the
 * private constructor. Its timeout is the reward_load_time setting times 1000 when that setting is
 * above zero, and the base timeout otherwise.
 */
package reward;

import com.zenletia.internal.sdk.base.SdkCore;

import sdk.ads.mediation.core.BaseAd;

public class RewardAd extends BaseAd {
    private RewardAd() {
    }

    @Override
    public long getTimeout() {
        // A setting of 3 gives 3000; zero or a missing value uses the base timeout.
        float timeout = SdkCore.getInstance().getConfig().get("reward_load_time").asFloat(0);
        if (timeout > 0) {
            return (long) (timeout * 1000);
        }
        return super.getTimeout();
    }

    @Override
    public String getType() {
        return "3";
    }

    public static class RewardAdBuilder extends BaseAd.Builder<RewardAdBuilder, RewardAd> {

        @Override
        protected RewardAd build() {
            return new RewardAd();
        }
    }
}
