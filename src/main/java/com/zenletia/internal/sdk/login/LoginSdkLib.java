/*
 * Login module of the SDK, depending only on base. onInit publishes the current user's pid,
 * platform type and no-ads flag as SdkCore values, read live from LoginManager's user info.
 * onStart sets up LoginManager once. It restores the saved user info, creates and initializes the
 * Facebook, Google and Twitter handlers and marks the manager initialized. If a session is valid,
 * it then asks the server for fresh player info.
 */
package com.zenletia.internal.sdk.login;

import android.content.Context;
import android.util.SparseArray;

import com.zenletia.internal.sdk.base.SdkConstants;
import com.zenletia.internal.sdk.base.SdkCore;
import com.zenletia.internal.sdk.base.SdkLib;
import com.zenletia.sdk.login.bean.UserInfo;

import lib.sdk.internal.base.net.HttpClient;
import lib.sdk.internal.base.net.HttpRequest;
import lib.sdk.internal.login.LoginService;

public class LoginSdkLib extends SdkLib {
    public LoginSdkLib() {
        super("1.0.3.dev6");
        addDependency("base");
    }

    @Override
    public void onInit(Context cxt) {
        SdkCore.getInstance().registerProvider("user.pid", new PidProvider(this));
        SdkCore.getInstance().registerProvider("user.type", new PlatTypeProvider(this));
        SdkCore.getInstance().registerProvider("user.noAds", new NoAdsProvider(this));
    }

    @Override
    public String getName() {
        return "login";
    }

    @Override
    public void onStart(Context context) {
        LoginManager mgr = (LoginManager)LoginService.getInstance();
        // The initialized flag means only the first onStart does the setup and sends the
        // player-info request; later calls do nothing.
        if (!mgr.initialized) {
            mgr.userInfo = SdkCore.getInstance().getObject("login.userInfo", UserInfo.class);
            mgr.platforms = new SparseArray<LoginHandler>();
            mgr.addPlatform(new FacebookLoginHandler());
            mgr.addPlatform(new GoogleLoginHandler(SdkCore.getInstance().getPlatType()));
            mgr.addPlatform(new TwitterLoginHandler());
            // Each handler's init runs before initialized is set, so the manager is not marked
            // initialized until every platform has been set up.
            for (int i = 0; i < mgr.platforms.size(); ++i) {
                mgr.platforms.valueAt(i).init(context);
            }
            mgr.initialized = true;
            // Refresh the stored player info from the server.
            if (mgr.isSessionValid()) {
                HttpRequest request = HttpClient.getInstance().newRequest();
                request.setUrl(SdkConstants.TIT_API_URL);
                request.post();
                request.addParam("func", "PlayerInfo");
                request.addParam("pid", mgr.userInfo.getPid());
                request.addIntParam("plat_type", mgr.userInfo.getPlat());
                request.setCallback(new PlayerInfoCallback(mgr));
                request.send();
            }
        }
    }
}
