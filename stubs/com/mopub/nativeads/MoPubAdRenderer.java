// Stand-in for MoPub native ads: draws a native ad from a layout.
package com.mopub.nativeads;

public interface MoPubAdRenderer {
    int getLayoutId();
}
