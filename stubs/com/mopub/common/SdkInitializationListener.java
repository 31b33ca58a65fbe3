// Stand-in for the MoPub SDK: called when SDK start-up is done.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
