package reward;

import sdk.ads.mediation.core.AdInstance;
import sdk.ads.mediation.core.AdRequest;

public abstract class BaseRewardAd extends AdInstance {
    /**
     * Starts false and this class never sets it.
     */
    public boolean loaded = false;

    public BaseRewardAd(AdRequest request) {
        super(request);
        request.getAd();
    }
}
