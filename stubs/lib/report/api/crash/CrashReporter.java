// Stand-in for the crash-report SDK front door: logs the set-up and starts the crash handler.
package lib.report.api.crash;

import android.content.Context;
import android.util.Log;
import com.tencent.bugly.crashreport.crash.u.g;

public class CrashReporter {
    private CrashReporter() {
    }

    public static void init(Context context, String appId, boolean isDebug) {
        Log.i("CrashReporter", "init appId=" + appId + " debug=" + isDebug);
        g.a(context, appId, isDebug);
    }
}
