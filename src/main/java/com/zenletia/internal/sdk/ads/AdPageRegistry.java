/*
 * Singleton that maps a page name to the native ad content adapters registered for it, in
 * registration order; AdmobSdkLib registers its NativeAdBinder here for page "p_y_p_2".
 */
package com.zenletia.internal.sdk.ads;

import android.text.TextUtils;

import nativead.NativeAdContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdPageRegistry {

    private Map<String, List<NativeAdContent>> adaptersByPage = new HashMap<>();
    
    private static AdPageRegistry instance;
    
    private AdPageRegistry() {
    }
    
    public static AdPageRegistry getInstance() {
        if (instance == null) {
            synchronized (AdPageRegistry.class) {
                if (instance == null) {
                    instance = new AdPageRegistry();
                }
            }
        }
        
        return instance;
    }
    
    public void register(String page, NativeAdContent adapter) {
        // Null or empty page names and null adapters throw IllegalArgumentException. Registering
        // the same adapter twice adds it twice.
        if (TextUtils.isEmpty(page)) {
            throw new IllegalArgumentException("page is empty");
        }
        if (adapter == null) {
            throw new IllegalArgumentException("adapter is null");
        }

        List<NativeAdContent> adapters = adaptersByPage.get(page);
        if (adapters == null) {
            adapters = new ArrayList<>();
            adaptersByPage.put(page, adapters);
        }
        
        adapters.add(adapter);
    }

    /**
     * The page's adapters in registration order; empty for an unknown page.
     */
    public List<NativeAdContent> getAdapters(String page) {
        List<NativeAdContent> adapters = adaptersByPage.get(page);
        // The stored list itself is returned, so callers see later registrations; an unknown page
        // gets Collections.emptyList.
        return adapters == null ? Collections.<NativeAdContent>emptyList() : adapters;
    }
}
