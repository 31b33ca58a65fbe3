// Stand-in for Twitter Kit: sign-in without a screen; completeSignIn/failSignIn play the user's answer.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    private static Callback<TwitterSession> pending;

    public TwitterAuthClient() {
        if (!Twitter.isInitialized()) {
            throw new IllegalStateException("Must initialize Twitter before using getInstance()");
        }
    }

    /**
     * Only stores the callback, replacing any earlier one; the SDK starts a sign-in activity and
     * answers through onActivityResult.
     */
    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        pending = callback;
    }

    public static void completeSignIn(TwitterSession session) {
        Callback<TwitterSession> callback = pending;
        if (callback == null) {
            return;
        }
        pending = null;
        TwitterCore.getInstance().getSessionManager().setActiveSession(session);
        callback.success(new Result<>(session));
    }

    public static void failSignIn(String message) {
        Callback<TwitterSession> callback = pending;
        if (callback == null) {
            return;
        }
        pending = null;
        callback.failure(new TwitterException(message));
    }
}
