/*
 * Receives the outcome of one sign-in: the user on success, error info on failure, or a close.
 */
package lib.sdk.internal.login;

import com.zenletia.sdk.login.bean.ErrorInfo;
import com.zenletia.sdk.login.bean.UserInfo;

/**
 * The result of one platform sign-in.
 */
public interface LoginListener {
    void onSuccess(UserInfo userInfo);

    void onError(ErrorInfo error);

    void onClose();
}
