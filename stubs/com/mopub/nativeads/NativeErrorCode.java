// Stand-in for MoPub native ads: why a native ad failed to load.
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL,
    UNSPECIFIED
}
