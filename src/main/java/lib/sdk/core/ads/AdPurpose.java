/*
 * Implemented by AdChannel; getName picks the page of ad units.
 */
package lib.sdk.core.ads;

/**
 * What an ad is shown for; its name is the page of the ad units it uses.
 */
public interface AdPurpose {
    String getName();
}
