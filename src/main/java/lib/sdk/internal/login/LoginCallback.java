/*
 * Base for login listeners that only handle success and error; onClose does nothing.
 */
package lib.sdk.internal.login;

/**
 * A LoginListener that ignores onClose.
 */
public abstract class LoginCallback implements LoginListener {
    @Override
    public void onClose() {
    }
}
