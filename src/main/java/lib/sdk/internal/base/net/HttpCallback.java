/*
 * Receives exactly one of onFailure or onSuccess per send, posted to the main handler.
 */
package lib.sdk.internal.base.net;

/**
 * The outcome of an HttpRequest, delivered on the main thread.
 */
public interface HttpCallback {
    void onFailure(HttpRequest request, HttpError error);

    void onSuccess(HttpRequest request, HttpResponse data);
}
