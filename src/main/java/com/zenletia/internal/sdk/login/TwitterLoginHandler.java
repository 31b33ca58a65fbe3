/*
 * Drives Twitter login for platform id 4. init sets up the Twitter library only when both
 * twitter_key and twitter_token are configured, and login then opens Twitter authorization with a
 * TwitterSessionCallback. A granted session goes through handleSession to a fast login on the SDK
 * server, and TwitterLoginCallback gives that result to the stored listener. The activity and
 * listener fields hold one login at a time.
 */
package com.zenletia.internal.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenletia.internal.sdk.base.SdkCore;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import lib.sdk.internal.login.LoginListener;

final class TwitterLoginHandler extends LoginHandler {
    Activity activity;
    private TwitterAuthClient identityClient;
    LoginListener listener;
    private Callback<TwitterSession> sessionCallback = new TwitterSessionCallback(this);

    TwitterLoginHandler() {
        super(4);
    }

    @Override
    final void logout() {
        TwitterCore.getInstance().getSessionManager().clearActiveSession();
    }

    @Override
    final void init(Context context) {
        String key = SdkCore.getInstance().getConfig().get("twitter_key").asString();
        String token = SdkCore.getInstance().getConfig().get("twitter_token").asString();
        // If either value is missing, identityClient stays null, and a later login fails at once
        // with a TwitterException instead of opening Twitter.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(token)) {
            return;
        }
        TwitterConfig.Builder cfg = new TwitterConfig.Builder(context);
        cfg.logger(new DefaultLogger(Log.DEBUG));
        cfg.twitterAuthConfig(new TwitterAuthConfig(key, token));
        cfg.debug(true);
        Twitter.initialize(cfg.build());
        this.identityClient = new TwitterAuthClient();
    }

    @Override
    final boolean isLoggedIn() {
        TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
        return session != null;
    }

    @Override
    final void login(Activity activity, LoginListener listener) {
        this.activity = activity;
        this.listener = listener;
        if (this.identityClient == null) {
            // The activity and listener are stored first so the failure callback finds them and
            // reports the error to this listener.
            this.sessionCallback.failure(new TwitterException("Twitter keys not set."));
            return;
        }
        this.identityClient.authorize(activity, this.sessionCallback);
    }

    final void handleSession(TwitterSession session) {
        String name = session.getUserName();
        String token = session.getAuthToken().token;
        String id = String.valueOf(session.getUserId());
        // Sends the Twitter user name, the auth token and the numeric user id turned into a
        // string; the two fields after them are passed as empty strings.
        LoginManager.fastLogin(this.platId, name, token, id, "", "", new TwitterLoginCallback(this));
    }
}
