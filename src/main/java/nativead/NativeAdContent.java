package nativead;

/**
 * A per-channel adapter that NativeAd keys by its channel name.
 */
public interface NativeAdContent {
    String getChannelName();
}
