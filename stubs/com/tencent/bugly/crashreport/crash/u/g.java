// Stand-in for Bugly's crash handler: installs an uncaught-exception handler that logs crashes.
package com.tencent.bugly.crashreport.crash.u;

import android.content.Context;
import android.util.Log;

public class g {
    private static g instance;

    private boolean handlerInstalled;
    private int checks;

    private g() {
    }

    public static synchronized g a(Context context, String appId, boolean debug) {
        if (instance == null) {
            instance = new g();
            new v(instance).run();
            new Thread(new w(instance), "bugly-check").start();
        }
        return instance;
    }

    public synchronized void b() {
        if (!handlerInstalled) {
            handlerInstalled = true;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
                Log.e("Bugly", "crash in thread " + thread.getName(), error);
                if (previous != null) {
                    previous.uncaughtException(thread, error);
                }
            });
        }
        checks++;
        Log.i("Bugly", "crash handler check #" + checks);
    }

    public synchronized int getChecks() {
        return checks;
    }
}
