/*
 * Process-wide account service. Its single instance is created lazily as a LoginManager on the
 * first getInstance, under a lock on the class, so concurrent first calls share one instance.
 */
package lib.sdk.internal.login;

import com.zenletia.internal.sdk.login.LoginManager;

/**
 * The account service; getInstance is the LoginManager.
 */
public abstract class LoginService {
    private static LoginService instance;

    public static LoginService getInstance() {
        synchronized (LoginService.class) {
            if (instance == null) {
                instance = new LoginManager();
            }
            return instance;
        }
    }

    public abstract void login();
}
