// Stand-in for Facebook login: routes activity results to login callbacks.
package com.facebook;

public interface CallbackManager {
    public static class Factory {
        public static CallbackManager create() {
            // Empty here, while the real manager handles onActivityResult.
            return new CallbackManager() {
            };
        }
    }
}
