// Stand-in for Twitter Kit: the SDK start-up configuration.
package com.twitter.sdk.android.core;

import android.content.Context;

public class TwitterConfig {
    private TwitterConfig() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        /**
         * All these builder settings are ignored in this stub.
         */
        public Builder logger(Logger logger) {
            return this;
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig();
        }
    }
}
