/*
 * A library overrides only the phases it needs; the default for each phase does nothing.
 */
package com.zenletia.internal.sdk.base;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * One SDK library. SdkCore.init runs the steps of all libraries phase by phase, each phase in
 * dependency order. "base" names SdkCore itself.
 */
public abstract class SdkLib {
    /**
     * SdkCore reads this list when it sorts the libraries, so every addDependency call must come
     * before SdkCore.init runs.
     */
    final List<String> dependencies = new ArrayList<>();

    protected SdkLib(String version) {
    }

    protected final void addDependency(String name) {
        dependencies.add(name);
    }

    public abstract String getName();

    public void onPreInit(Context applicationContext) {
    }

    public void onInit(Context context) {
    }

    public void loadAdUnits(Context context) {
    }

    public void onStart(Context context) {
    }
}
