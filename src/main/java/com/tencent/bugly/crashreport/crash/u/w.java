/*
 * Wraps a target so that running this Runnable calls its b method.
 */
package com.tencent.bugly.crashreport.crash.u;

final class w implements Runnable {
    private g a;

    w(g target) {
        this.a = target;
    }

    @Override
    public final void run() {
        this.a.b();
    }
}
