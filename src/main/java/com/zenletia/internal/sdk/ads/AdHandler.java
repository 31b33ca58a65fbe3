/*
 * Sits between a channel and its loads of one unit type. load either starts a request, which marks
 * it held, or turns it away by policy. release frees a held request and starts queued ones in
 * arrival order. Subclasses supply handleRequest.
 */
package com.zenletia.internal.sdk.ads;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import lib.sdk.core.ads.AdException;
import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;

/**
 * Passes a channel's loads of one unit type on, holding each request until it is released.
 * DEFAULT lets every request through; WAIT queues a request while another is held; ABORT fails it
 * with code 2. With releaseOnLoad the hold ends when the load ends, else when the ad is shown
 * (AdManager.preloadAd).
 */
public abstract class AdHandler {
    public enum HandlerPolicy {
        DEFAULT, WAIT, ABORT
    }

    private final HandlerPolicy policy;
    private final boolean releaseOnLoad;
    /**
     * Requests being served. Under WAIT and ABORT this holds at most one, because a start happens
     * only while it is empty; under DEFAULT it may hold any number.
     */
    private final List<AdRequest> held = new ArrayList<>();
    /**
     * Request and callback pairs in arrival order; only the WAIT branch of load adds to it.
     */
    private final Deque<Object[]> waiting = new ArrayDeque<>();

    protected AdHandler(HandlerPolicy policy, boolean releaseOnLoad) {
        this.policy = policy;
        this.releaseOnLoad = releaseOnLoad;
    }

    public void load(AdRequest request, AdCallback<AdResult> callback) {
        if (policy != HandlerPolicy.DEFAULT && !held.isEmpty()) {
            if (policy == HandlerPolicy.ABORT) {
                callback.onFailure(new AdException(2, "Request in progress."), "Request in progress.");
            } else {
                waiting.add(new Object[]{request, callback});
            }
            return;
        }
        start(request, callback);
    }

    private void start(AdRequest request, AdCallback<AdResult> callback) {
        held.add(request);
        // With releaseOnLoad the callback is wrapped so the hold ends with the load; otherwise the
        // request stays held until release is called for it.
        handleRequest(request, releaseOnLoad ? new ReleasingCallback(this, request, callback) : callback);
    }

    /**
     * Ends the request's hold and starts the first waiting request that is not cancelled.
     */
    @SuppressWarnings("unchecked")
    public void release(AdRequest request) {
        // A request that is not held, or one released twice, changes nothing.
        if (!held.remove(request)) {
            return;
        }
        // The loop stops once a started request is held again, and cancelled entries are dropped.
        // Example: A held, B cancelled, C queued; release(A) drops B and starts C.
        while (held.isEmpty() && !waiting.isEmpty()) {
            Object[] next = waiting.poll();
            AdCallback<AdResult> callback = (AdCallback<AdResult>) next[1];
            if (!callback.isCancelled()) {
                start((AdRequest) next[0], callback);
            }
        }
    }

    protected abstract void handleRequest(AdRequest request, AdCallback<AdResult> callback);
}
