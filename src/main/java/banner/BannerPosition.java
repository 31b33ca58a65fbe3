/*
 * The screen edges for a banner, each with the code that BannerAd reports as its type.
 */
package banner;

public enum BannerPosition {
    TOP("1"), BOTTOM("5");

    private String code;

    private BannerPosition(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
