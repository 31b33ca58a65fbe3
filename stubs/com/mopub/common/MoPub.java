// Stand-in for the MoPub SDK: SDK start-up that always succeeds.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {
    private static volatile boolean initialized;

    private MoPub() {
    }

    public static void initializeSdk(Context context, SdkConfiguration config, SdkInitializationListener listener) {
        // Always succeeds and ignores the configuration, unlike the SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onInitializationFinished();
            }
        });
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }
}
