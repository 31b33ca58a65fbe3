package com.zenletia.internal.sdk.admob;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

/**
 * Receives the Mobile Ads SDK's initialization-complete callback and only logs through the owning
 * AdmobSdkLib's logger: one completion line, then one debug line per adapter with its name,
 * initialization state and description.
 */
final class InitializationListener implements OnInitializationCompleteListener {
    final AdmobSdkLib lib;

    InitializationListener(AdmobSdkLib sdkLib) {
        this.lib = sdkLib;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        lib.log.debug("onPreInit: onInitializationComplete ");
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        // A null or empty adapter map logs nothing beyond the completion line.
        if (statusMap != null && statusMap.size() > 0) {
            for (Map.Entry<String, AdapterStatus> entry : statusMap.entrySet()) {
                lib.log.debug(String.format("onPreInit: AdapterStatus[%s,%s,%s]", entry.getKey(), entry.getValue().getInitializationState(), entry.getValue().getDescription()));
            }
        }
    }
}
