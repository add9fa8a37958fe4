/*
 * Process-wide cache of CoreRepository objects, one per app id, each backed by a SharedPrefsStore
 * built for that config. getRepository is synchronized, so two threads never build two
 * repositories for the same app id. It drops the whole cache whenever it sees a different
 * application context.
 */
package com.moengage.core.internal.storage;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.core.storage.prefs.SharedPrefsStore;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Hands out the SDK's storage: one repository per app id.
 */
public final class StorageProvider {
    @NotNull
    public static final StorageProvider INSTANCE = new StorageProvider();

    private final Map<String, CoreRepository> repositories = new HashMap<>();
    @Nullable
    private Context appContext;

    private StorageProvider() {
    }

    /**
     * Made on first use for each app id; a new application context (a new app) starts anew.
     */
    @NotNull
    public synchronized CoreRepository getRepository(@NotNull Context context, @NotNull SdkConfig sdkConfig) {
        // Compared by identity; the first call always takes this branch because appContext starts
        // as null.
        if (appContext != context.getApplicationContext()) {
            repositories.clear();
            appContext = context.getApplicationContext();
        }
        CoreRepository repository = repositories.get(sdkConfig.appId);
        if (repository == null) {
            repository = new CoreRepository(getSharedPreference(context, sdkConfig));
            repositories.put(sdkConfig.appId, repository);
        }
        return repository;
    }

    @NotNull
    public SharedPrefsStore getSharedPreference(@NotNull Context context, @NotNull SdkConfig sdkConfig) {
        // Not cached: each call builds a new store object for the given config.
        return new SharedPrefsStore(context.getApplicationContext(), sdkConfig);
    }
}
