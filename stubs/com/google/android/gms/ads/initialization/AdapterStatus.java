// Stand-in for Google Mobile Ads: the start-up state of one ad adapter.
package com.google.android.gms.ads.initialization;

public class AdapterStatus {
    private final State state;
    private final String description;

    public AdapterStatus(State state, String description) {
        this.state = state;
        this.description = description;
    }

    public State getInitializationState() {
        return state;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Only READY exists here; the SDK also has NOT_READY.
     */
    public enum State {
        READY
    }
}
