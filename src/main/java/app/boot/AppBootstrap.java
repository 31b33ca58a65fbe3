/*
 * Adds the ads, AdMob, Facebook, MoPub and login libraries to the SdkCore singleton, which
 * SdkCore.init later drives through its phases.
 */
package app.boot;

import android.app.Application;

import com.zenletia.internal.sdk.admob.AdmobSdkLib;
import com.zenletia.internal.sdk.ads.AdsSdkLib;
import com.zenletia.internal.sdk.base.SdkCore;
import com.zenletia.internal.sdk.facebook.FacebookSdkLib;
import com.zenletia.internal.sdk.login.LoginSdkLib;
import com.zenletia.internal.sdk.mopub.MopubSdkLib;

/**
 * Registers the SDK libraries with SdkCore, before the application's onCreate starts it.
 */
public final class AppBootstrap {
    private AppBootstrap() {
    }

    public static void attach(Application application) {
        SdkCore core = SdkCore.getInstance();
        // Registration order sets the start order among libraries with no dependency between them;
        // each goes in under its getName, so a repeated name would replace the earlier library.
        core.registerLib(new AdsSdkLib());
        core.registerLib(new AdmobSdkLib());
        core.registerLib(new FacebookSdkLib());
        core.registerLib(new MopubSdkLib());
        core.registerLib(new LoginSdkLib());
    }
}
