/*
 * Names ad placements; MAIN uses the ad units whose page is main, as returned by getName.
 */
package lib.core.api.ads;

import lib.sdk.core.ads.AdPurpose;

/**
 * The placement a pool is built for; its name is the page of the ad units it uses.
 */
public enum AdChannel implements AdPurpose {
    MAIN("main");

    private final String name;

    AdChannel(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
