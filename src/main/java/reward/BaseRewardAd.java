/*
 * Base for rewarded results, with a public loaded flag that starts false and that this class never
 * sets.
 */
package reward;

import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;

public abstract class BaseRewardAd extends AdResult {
    public boolean loaded = false;

    public BaseRewardAd(AdRequest request) {
        super(request);
    }
}
