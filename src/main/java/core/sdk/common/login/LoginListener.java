/*
 * Account callbacks; this is a different interface from the lib.sdk.internal.login listener that
 * PlatformLoginCallback implements.
 */
package core.sdk.common.login;

import com.zenletia.sdk.login.bean.ErrorInfo;
import com.zenletia.sdk.login.bean.UserInfo;

/**
 * Account events of the LoginManager.
 */
public interface LoginListener {
    void onLoginSuccess(UserInfo userInfo);

    void onLoginError(ErrorInfo error);

    void onLoginCancelled();

    void onLogout();
}
