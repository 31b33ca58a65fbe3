/*
 * Wraps a target so that running this Runnable calls its b method.
 */
package com.tencent.bugly.crashreport.crash.u;

final class v implements Runnable {
    private g a;

    v(g target) {
        this.a = target;
    }

    @Override
    public final void run() {
        this.a.b();
    }
}
