/*
 * The SDK's central singleton. Libraries are registered first; init then reads the config and
 * drives every library through four phases, reporting the outcome to listeners once. Libraries
 * publish settings as named ValueProviders, and notifySettingsChanged reruns their observers. The
 * device id is handed out through a lock-guarded wait list. Stored values go to SharedPreferences,
 * which exists only after init.
 */
package com.zenletia.internal.sdk.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import core.sdk.common.util.log.Logger;
import lib.core.api.base.InitListener;
import lib.sdk.internal.base.util.ConfigNode;

/**
 * The SDK's core: the registered libraries and their start, the SDK config (assets
 * zenletia/sdk.json), the settings that libraries provide, the stored values, the device id and
 * the policy pages. Init state: 0 not started, 1 running, 2 done, -1 failed.
 */
public class SdkCore {
    private static SdkCore instance;

    private final Logger log = new Logger("SdkCore");
    /**
     * Keeps registration order, which decides start order among libraries not linked by
     * dependencies; putting an existing name keeps its first position.
     */
    private final Map<String, SdkLib> libs = new LinkedHashMap<>();
    private final List<InitListener> initListeners = new CopyOnWriteArrayList<>();
    private final Map<String, ValueProvider> providers = new HashMap<>();
    private final List<DeviceIdListener> deviceIdListeners = new ArrayList<>();
    /**
     * One daemon thread, so tasks from execute run one at a time in submit order and do not keep
     * the process alive.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "SdkCore");
        thread.setDaemon(true);
        return thread;
    });
    private final Gson gson = new Gson();

    /**
     * Volatile so getInitState on another thread sees each change made by init.
     */
    private volatile int initState;
    /**
     * Until init parses sdk.json, getConfig answers this node made from null; a failed parse
     * leaves it in place.
     */
    private ConfigNode config = new ConfigNode(null);
    /**
     * Set by init; getString, putString, getObject and putObject need init to have run first.
     */
    private SharedPreferences store;
    private String[] policyFiles;
    private String deviceId;

    private SdkCore() {
    }

    public static SdkCore getInstance() {
        synchronized (SdkCore.class) {
            // The check and the assignment happen inside the class lock, so concurrent first calls
            // share one instance.
            if (instance == null) {
                instance = new SdkCore();
            }
            return instance;
        }
    }

    /**
     * Registers a library under its name before init; the same name replaces the earlier one.
     */
    public void registerLib(SdkLib lib) {
        libs.put(lib.getName(), lib);
    }

    /**
     * Only the first call has effect. Reads the config, then runs onPreInit, onInit, loadAdUnits and
     * onStart of every library, each phase in dependency order, and tells the listeners.
     */
    public void init(Context context, InitListener listener) {
        // Any state but 0 returns here, so a second call, even after a failure, neither reruns the
        // phases nor adds its listener.
        if (initState != 0) {
            return;
        }
        // Set before anything else, so a call that re-enters init from a library step returns at
        // once.
        initState = 1;
        addInitListener(listener);
        // The libraries and the store get the process-wide context rather than the caller's
        // context.
        Context app = context.getApplicationContext();
        store = app.getSharedPreferences("zenletia_sdk", Context.MODE_PRIVATE);
        try {
            // try-with-resources closes the asset reader even when parsing throws.
            try (InputStreamReader reader = new InputStreamReader(app.getAssets().open("zenletia/sdk.json"))) {
                config = ConfigNode.parse(reader);
            }
            // Sorted once and reused, so all four phases see the same order; each phase finishes
            // for every library before the next phase starts.
            List<SdkLib> ordered = sortByDependency();
            for (SdkLib lib : ordered) {
                log.debug("onPreInit: " + lib.getName());
                lib.onPreInit(app);
            }
            for (SdkLib lib : ordered) {
                log.debug("onInit: " + lib.getName());
                lib.onInit(app);
            }
            for (SdkLib lib : ordered) {
                log.debug("loadAdUnits: " + lib.getName());
                lib.loadAdUnits(app);
            }
            for (SdkLib lib : ordered) {
                log.debug("onStart: " + lib.getName());
                lib.onStart(app);
            }
        } catch (IOException | RuntimeException e) {
            initState = -1;
            log.error("init failed", e);
            for (InitListener l : initListeners) {
                l.onInitFailed(e, e.getMessage());
            }
            // Cleared after reporting, so each listener hears the outcome at most once.
            initListeners.clear();
            return;
        }
        initState = 2;
        log.debug("init state: 2");
        for (InitListener l : initListeners) {
            l.onInitSuccess(true);
        }
        initListeners.clear();
    }

    /**
     * Depth-first: each library is placed after the libraries it names. Example: if login is
     * registered before ads and depends on ads, the order is ads, then login.
     */
    private List<SdkLib> sortByDependency() {
        List<SdkLib> ordered = new ArrayList<>();
        for (SdkLib lib : libs.values()) {
            visit(lib, ordered);
        }
        return ordered;
    }

    private void visit(SdkLib lib, List<SdkLib> ordered) {
        // A null library stands for a dependency name that was never registered, such as base, and
        // is skipped. contains skips libraries already placed, so a shared dependency appears
        // once.
        if (lib == null || ordered.contains(lib)) {
            return;
        }
        for (String name : lib.dependencies) {
            visit(libs.get(name), ordered);
        }
        ordered.add(lib);
    }

    public int getInitState() {
        return initState;
    }

    public void addInitListener(InitListener listener) {
        initListeners.add(listener);
    }

    public ConfigNode getConfig() {
        return config;
    }

    /**
     * Two slots: the policy page and the second page; a null slot is not shown.
     */
    public void setPolicyFiles(String[] files) {
        this.policyFiles = files;
    }

    public void showPolicy(Activity activity) {
        if (policyFiles == null) {
            return;
        }
        // Each non-null slot opens its own dialog; with both slots set, both dialogs are opened in
        // the same pass.
        for (String file : policyFiles) {
            if (file != null) {
                WebView page = new WebView(activity);
                page.loadUrl("file:///android_asset/" + file);
                new AlertDialog.Builder(activity).setView(page).setPositiveButton(android.R.string.ok, null).show();
            }
        }
    }

    /**
     * Runs the task on the SDK's background thread.
     */
    public void execute(Activity activity, Runnable task) {
        executor.execute(task);
    }

    public void registerProvider(String name, ValueProvider provider) {
        // Providers can be registered and read from any thread, so the map is guarded by its own
        // lock.
        synchronized (providers) {
            providers.put(name, provider);
        }
    }

    /**
     * Null when no library provides the setting.
     */
    public ValueProvider findSetting(String name) {
        synchronized (providers) {
            return providers.get(name);
        }
    }

    /**
     * Like findSetting, but a missing setting answers every default.
     */
    public ValueProvider getSetting(String name) {
        ValueProvider provider = findSetting(name);
        // ValueProvider has no abstract methods, so an empty anonymous subclass answers every
        // default. A new one is made on each call, and observers added to it are never run by
        // notifySettingsChanged.
        return provider != null ? provider : new ValueProvider() {
        };
    }

    /**
     * Runs the observers of every setting, after what the settings read from has changed.
     */
    public void notifySettingsChanged() {
        List<ValueProvider> all;
        // Providers are copied under the lock and their observers run outside it, so an observer
        // may register or look up providers without blocking.
        synchronized (providers) {
            all = new ArrayList<>(providers.values());
        }
        for (ValueProvider provider : all) {
            for (Runnable observer : provider.observers) {
                observer.run();
            }
        }
    }

    public int getPlatType() {
        // Example: with no user.type provider registered, the answer is 1.
        return getSetting("user.type").getInt(1);
    }

    public synchronized String getDeviceId() {
        return deviceId;
    }

    /**
     * Stores the device id and hands it to everyone waiting for it.
     */
    public void setDeviceId(String id) {
        List<DeviceIdListener> waiting;
        // The id is stored even when empty, but only a non-empty id wakes the waiting listeners.
        synchronized (this) {
            deviceId = id;
            if (TextUtils.isEmpty(id)) {
                return;
            }
            // Listeners are taken and cleared under the lock and called outside it, so each is
            // called once and may call back into SdkCore.
            waiting = new ArrayList<>(deviceIdListeners);
            deviceIdListeners.clear();
        }
        for (DeviceIdListener listener : waiting) {
            listener.onDeviceIdReady(id);
        }
    }

    /**
     * Answers at once when the id is known, else once setDeviceId supplies it.
     */
    public void requestDeviceId(DeviceIdListener listener) {
        String id;
        // The id is read and the listener joins the wait list under the same lock that setDeviceId
        // uses, so a listener cannot miss an id set concurrently.
        synchronized (this) {
            id = deviceId;
            if (TextUtils.isEmpty(id)) {
                deviceIdListeners.add(listener);
                return;
            }
        }
        listener.onDeviceIdReady(id);
    }

    public String getString(String key) {
        return store.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply writes in the background. A null value removes the key, which is how putObject
        // with null clears an object.
        store.edit().putString(key, value).apply();
    }

    public <T> T getObject(String key, Class<T> type) {
        String json = getString(key);
        // An absent key gives null without calling Gson.
        return json == null ? null : gson.fromJson(json, type);
    }

    public void putObject(String key, Object value) {
        putString(key, value == null ? null : gson.toJson(value));
    }

    /**
     * A setting's value, read from its library's state when asked. Observers run when that state
     * changes; every read answers the default unless overridden.
     */
    public abstract static class ValueProvider {
        /**
         * Copy-on-write, so observers may be added while notifySettingsChanged iterates.
         */
        final List<Runnable> observers = new CopyOnWriteArrayList<>();

        public void addObserver(Runnable observer) {
            observers.add(observer);
        }

        public boolean getBoolean(boolean defValue) {
            return defValue;
        }

        public String getString(String defValue) {
            return defValue;
        }

        public int getInt(int defValue) {
            return defValue;
        }
    }

    public interface DeviceIdListener {
        void onDeviceIdReady(String deviceId);
    }
}
