package com.zenletia.internal.sdk.admob;

import com.google.android.gms.ads.o_2;

/**
 * Attached in NativeAdBinder when b() is true. a() only defers to the superclass.
 */
final class FullScreenCallback extends o_2.M {
    final NativeAdBinder binder;

    FullScreenCallback(NativeAdBinder binderRef) {
        this.binder = binderRef;
    }

    @Override
    public final void a() {
        super.a();
    }
}
