/*
 * Eager singleton holding one RemoteConfig reference: INSTANCE is created when the class loads,
 * and getConfig returns whatever setConfig last stored.
 */
package com.moengage.core.internal.remoteconfig;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the current {@link RemoteConfig}; everything is enabled until a config replaces it.
 */
public final class RemoteConfigManager {
    @NotNull
    public static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    @NotNull
    private RemoteConfig config = new RemoteConfig(true, true, true, 0L);

    private RemoteConfigManager() {
    }

    @NotNull
    public RemoteConfig getConfig() {
        return config;
    }

    public void setConfig(@NotNull RemoteConfig config) {
        this.config = config;
    }
}
