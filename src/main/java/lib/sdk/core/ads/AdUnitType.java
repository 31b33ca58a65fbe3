/*
 * Maps the type codes in ad unit names to unit kinds.
 */
package lib.sdk.core.ads;

/**
 * The ad unit types, each with the type codes that ad unit names use.
 */
public enum AdUnitType {
    VIDEO_AD("3"), BANNER("1", "5"), INTERSTITIAL("2"), APP_OPEN("6"), NATIVE("4");

    private final String[] codes;

    AdUnitType(String... codes) {
        this.codes = codes;
    }

    /**
     * Null for an unknown code.
     */
    public static AdUnitType of(String code) {
        // Linear search over every code; for example of("5") returns BANNER, and of(null) returns
        // null since no code equals null.
        for (AdUnitType type : values()) {
            for (String c : type.codes) {
                if (c.equals(code)) {
                    return type;
                }
            }
        }
        return null;
    }
}
