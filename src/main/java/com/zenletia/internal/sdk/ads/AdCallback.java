package com.zenletia.internal.sdk.ads;

/**
 * The ad callback listener
 */
public interface AdCallback<T> {

    /**
     * Indicate whether the request should be cancelled, when true any handler should stop doing
     * any processing for this request;
     *
     * @return true if request was cancelled, false otherwise.
     */
    boolean isCancelled();

    /**
     * Fired when the request completes successfully
     *
     * @param result Resulting data from the request
     */
    void onSuccess(T result);

    /**
     * Fired when an error occurs, there is no result to return.
     *
     * @param error The resulting error from the request
     */
    void onFailure(Throwable error, String errorMessage);

}
