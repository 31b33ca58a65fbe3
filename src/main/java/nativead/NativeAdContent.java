package nativead;

/**
 * Marker for per-channel adapters that NativeAd keys by channel name.
 */
public interface NativeAdContent {
}
