// Stand-in for Google Mobile Ads: the assets of a native ad.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.o_2;

public abstract class g {
    public abstract NativeAd.Image f();

    public abstract String c();

    public abstract Double i();

    public abstract String j();

    public abstract o_2 k();
}
