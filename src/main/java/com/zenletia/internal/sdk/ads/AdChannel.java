package com.zenletia.internal.sdk.ads;

import lib.sdk.core.ads.AdException;
import lib.sdk.core.ads.AdRequest;
import lib.sdk.core.ads.AdResult;
import lib.sdk.core.ads.AdUnit;

/**
 * The ad channel. A unit type whose load method a channel does not override fails with code 5.
 */
public abstract class AdChannel {

    /**
     * One handler per unit type, all created in the constructor. They are protected, so subclasses
     * may replace them.
     */
    protected AdHandler bannerHandler;
    protected AdHandler interstitialHandler;
    protected AdHandler videoHandler;
    protected AdHandler appOpenHandler;
    protected AdHandler nativeHandler;

    private String channelName;

    /**
     * The default constructor
     *
     * @param channelName The channel name
     */
    public AdChannel(String channelName) {

        // Handlers receive this before channelName is assigned, so nothing reached during
        // construction may read the name.
        this.bannerHandler    = new BannerHandler(this, AdHandler.HandlerPolicy.DEFAULT);
        this.interstitialHandler = new InterstitialHandler(this, AdHandler.HandlerPolicy.WAIT);
        this.videoHandler        = new VideoHandler(this, AdHandler.HandlerPolicy.ABORT);
        this.appOpenHandler      = new AppOpenHandler(this, AdHandler.HandlerPolicy.WAIT);
        this.nativeHandler       = new NativeHandler(this, AdHandler.HandlerPolicy.WAIT);

        this.channelName = channelName;
    }

    /**
     * Load Native ads
     * 
     * @param request Advertising request parameters
     * @param callback CallBack
     */
    protected void loadNative(AdRequest request, AdCallback<AdResult> callback) {
        unsupported(request, callback);
    }

    /**
     * Load Interstitial ad
     *
     * @param request Advertising request parameters
     * @param callback CallBack
     */
    protected void loadInterstitial(AdRequest request, AdCallback<AdResult> callback) {
        unsupported(request, callback);
    }

    /**
     * Load Video ad
     *
     * @param request Advertising request parameters
     * @param callback CallBack
     */
    protected void loadVideo(AdRequest request, AdCallback<AdResult> callback) {
        unsupported(request, callback);
    }

    /**
     * Obtain the channel name
     * 
     * @return Channel name
     */
    public String getChannelName() {
        return channelName;
    }

    /**
     * Uses the same routing as loadAd. Unlike loadAd, a null unit type is not checked, and an
     * unknown type is silently ignored.
     */
    protected void dispatchShow(AdRequest request) {
        AdUnit adUnit = request.getUnit();
        // Handlers are chosen by the unit type
        switch (adUnit.getUnitType()) {
            case BANNER:
                this.bannerHandler.release(request);
                break;

            case INTERSTITIAL:
                this.interstitialHandler.release(request);
                break;

            case VIDEO_AD:
                this.videoHandler.release(request);
                break;

            case APP_OPEN:
                this.appOpenHandler.release(request);
                break;

            case NATIVE:
                this.nativeHandler.release(request);
                break;

            default:
                break;
        }
    }

    /**
     * Load advertising
     *
     * @param request Advertising request parameters
     * @param callback CallBack to receive the loaded results
     */
    public void loadAd(AdRequest request, AdCallback<AdResult> callback) {
        AdUnit adUnit = request.getUnit();

        // A null type fails with code 5, the same code as an unsupported type.
        if (adUnit.getUnitType() == null) {
            callback.onFailure(new AdException(5, "Unit type is null."),"Unit type is null.");
            return;
        }

        switch (adUnit.getUnitType()) {
            case BANNER:
                this.bannerHandler.load(request, callback);
                break;

            case INTERSTITIAL:
                this.interstitialHandler.load(request, callback);
                break;

            case VIDEO_AD:
                this.videoHandler.load(request, callback);
                break;

            case APP_OPEN:
                this.appOpenHandler.load(request, callback);
                break;

            case NATIVE:
                this.nativeHandler.load(request, callback);
                break;

            default:
                String message = "Unsupported unit type: " + adUnit.getUnitType();
                callback.onFailure(new AdException(5, message),message);
                break;
        }
    }

    /**
     * Load the app-open ads
     *
     * @param request Advertising request parameters
     * @param callback CallBack
     */
    protected void loadAppOpen(AdRequest request, AdCallback<AdResult> callback) {
        unsupported(request, callback);
    }

    /**
     * Load Banner ads
     *
     * @param request Advertising request parameters
     * @param callback CallBack
     */
    protected void loadBanner(AdRequest request, AdCallback<AdResult> callback) {
        unsupported(request, callback);
    }

    /**
     * Fails the request with code 5, for a unit type that the channel does not serve.
     */
    private void unsupported(AdRequest request, AdCallback<AdResult> callback) {
        String message = "Unsupported unit type: " + request.getUnit().getUnitType();
        callback.onFailure(new AdException(5, message), message);
    }
}
