/*
 * Immutable credentials plus a registration flag, and SdkConfig's default turns registration off.
 * toString prints appId and the flag but leaves appKey out of the text.
 */
package com.moengage.core.config;

import org.jetbrains.annotations.NotNull;

/**
 * Xiaomi push credentials and whether the SDK registers for its tokens.
 */
public final class MiPushConfig {
    @NotNull
    public final String appId;
    @NotNull
    public final String appKey;
    public final boolean isRegistrationEnabled;

    public MiPushConfig(@NotNull String appId, @NotNull String appKey, boolean isRegistrationEnabled) {
        this.appId = appId;
        this.appKey = appKey;
        this.isRegistrationEnabled = isRegistrationEnabled;
    }

    @Override
    public String toString() {
        return "MiPushConfig(appId=" + appId + ", isRegistrationEnabled=" + isRegistrationEnabled + ")";
    }
}
