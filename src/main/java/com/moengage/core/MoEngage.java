/*
 * Builds an SdkConfig through a fluent Builder and installs it as the process-wide config. Each
 * configure call replaces one feature config on the builder's own SdkConfig and returns the
 * builder, so calls chain. build hands back that same object, not a copy. initialise then
 * publishes it through SdkConfig.setConfig, applies its log level to Logger and marks the SDK as
 * initialised.
 */
package com.moengage.core;

import android.app.Application;

import com.moengage.core.config.FcmConfig;
import com.moengage.core.config.LogConfig;
import com.moengage.core.config.MiPushConfig;
import com.moengage.core.config.NotificationConfig;
import com.moengage.core.config.PushKitConfig;
import com.moengage.core.internal.logger.Logger;

import org.jetbrains.annotations.NotNull;

/**
 * Entry point of the SDK: the app configures a {@link Builder} and an initializer hands the built
 * config to {@link #initialise(SdkConfig)}.
 */
public final class MoEngage {
    /**
     * Set only by initialise and never reset, so a second initialise keeps it true while replacing
     * the config.
     */
    private static boolean isInitialised = false;

    private MoEngage() {
    }

    public static boolean isInitialised() {
        return isInitialised;
    }

    /**
     * The config is published and the log level applied before the flag flips, so in the calling
     * thread a true flag always comes with the new config in place.
     */
    public static void initialise(@NotNull SdkConfig config) {
        SdkConfig.setConfig(config);
        Logger.setLogLevel(config.logConfig.level);
        isInitialised = true;
    }

    public static final class Builder {
        @NotNull
        private final Application application;
        @NotNull
        private final SdkConfig config;

        public Builder(@NotNull Application application, @NotNull String appId) {
            this.application = application;
            // The app id is fixed here; every other setting keeps the default SdkConfig declares
            // until a configure call replaces it.
            this.config = new SdkConfig(appId);
        }

        @NotNull
        public Application getApplication() {
            return application;
        }

        @NotNull
        public Builder configureLogs(@NotNull LogConfig logConfig) {
            config.logConfig = logConfig;
            return this;
        }

        @NotNull
        public Builder configureNotificationMetaData(@NotNull NotificationConfig notificationConfig) {
            config.notificationConfig = notificationConfig;
            return this;
        }

        @NotNull
        public Builder configureFcm(@NotNull FcmConfig fcmConfig) {
            config.fcmConfig = fcmConfig;
            return this;
        }

        @NotNull
        public Builder configurePushKit(@NotNull PushKitConfig pushKitConfig) {
            config.pushKitConfig = pushKitConfig;
            return this;
        }

        @NotNull
        public Builder configureMiPush(@NotNull MiPushConfig miPushConfig) {
            config.miPushConfig = miPushConfig;
            return this;
        }

        /**
         * Returns the builder's own instance, so a configure call made after build still changes
         * the returned config.
         */
        @NotNull
        public SdkConfig build() {
            return config;
        }
    }
}
