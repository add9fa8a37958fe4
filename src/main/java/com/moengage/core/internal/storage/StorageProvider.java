package com.moengage.core.internal.storage;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.core.storage.prefs.SharedPrefsStore;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Hands out the SDK's storage: one repository per app id.
 */
public final class StorageProvider {
    @NotNull
    public static final StorageProvider INSTANCE = new StorageProvider();

    private final Map<String, CoreRepository> repositories = new HashMap<>();

    private StorageProvider() {
    }

    @NotNull
    public synchronized CoreRepository getRepository(@NotNull Context context, @NotNull SdkConfig sdkConfig) {
        CoreRepository repository = repositories.get(sdkConfig.appId);
        if (repository == null) {
            repository = new CoreRepository(getSharedPreference(context, sdkConfig));
            repositories.put(sdkConfig.appId, repository);
        }
        return repository;
    }

    @NotNull
    public SharedPrefsStore getSharedPreference(@NotNull Context context, @NotNull SdkConfig sdkConfig) {
        return new SharedPrefsStore(context.getApplicationContext(), sdkConfig);
    }
}
