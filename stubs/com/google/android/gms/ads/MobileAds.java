// Stand-in for Google Mobile Ads: SDK start-up that reports itself ready.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Always posts one READY status here; the real SDK reports each adapter's own state.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(
                new InitializationStatus(Collections.singletonMap("com.google.android.gms.ads.MobileAds",
                        new AdapterStatus(AdapterStatus.State.READY, "Ready")))));
    }
}
