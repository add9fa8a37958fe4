/*
 * Immutable flag read through SdkConfig.fcmConfig, whose default sets it to true; toString prints
 * it for config logs.
 */
package com.moengage.core.config;

/**
 * Whether the SDK registers for Firebase Cloud Messaging tokens.
 */
public final class FcmConfig {
    public final boolean isRegistrationEnabled;

    public FcmConfig(boolean isRegistrationEnabled) {
        this.isRegistrationEnabled = isRegistrationEnabled;
    }

    @Override
    public String toString() {
        return "FcmConfig(isRegistrationEnabled=" + isRegistrationEnabled + ")";
    }
}
