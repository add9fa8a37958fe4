/*
 * Immutable registration flag read through SdkConfig.pushKitConfig, which defaults it to false;
 * toString prints it for config logs.
 */
package com.moengage.core.config;

/**
 * Whether the SDK registers for Huawei Push Kit tokens.
 */
public final class PushKitConfig {
    public final boolean isRegistrationEnabled;

    public PushKitConfig(boolean isRegistrationEnabled) {
        this.isRegistrationEnabled = isRegistrationEnabled;
    }

    @Override
    public String toString() {
        return "PushKitConfig(isRegistrationEnabled=" + isRegistrationEnabled + ")";
    }
}
