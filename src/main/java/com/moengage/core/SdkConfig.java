/*
 * Holds one process-wide SdkConfig in a static field that getConfig reads and setConfig replaces.
 * The fields other than appId are public and mutable, so the Builder fills them in place, and each
 * starts with a default so none is ever null.
 */
package com.moengage.core;

import com.moengage.core.config.FcmConfig;
import com.moengage.core.config.LogConfig;
import com.moengage.core.config.MiPushConfig;
import com.moengage.core.config.NotificationConfig;
import com.moengage.core.config.PushKitConfig;
import com.moengage.core.internal.logger.Logger;

import org.jetbrains.annotations.NotNull;

/**
 * The SDK's configuration: the app id and one config per feature. The current one is the one the
 * SDK was initialised with.
 */
public final class SdkConfig {
    /**
     * Until setConfig runs, getConfig returns this instance, with an empty app id and the default
     * feature configs below.
     */
    @NotNull
    private static SdkConfig current = new SdkConfig("");

    @NotNull
    public final String appId;
    /**
     * Defaults to the INFO level with release-build logging off.
     */
    @NotNull
    public LogConfig logConfig = new LogConfig(Logger.INFO, false);
    /**
     * The default passes -1 for both icons and the colour, no tone, and the three flags true,
     * false, true in constructor order.
     */
    @NotNull
    public NotificationConfig notificationConfig = new NotificationConfig(-1, -1, -1, null, true, false, true);
    @NotNull
    public FcmConfig fcmConfig = new FcmConfig(true);
    @NotNull
    public MiPushConfig miPushConfig = new MiPushConfig("", "", false);
    @NotNull
    public PushKitConfig pushKitConfig = new PushKitConfig(false);

    public SdkConfig(@NotNull String appId) {
        this.appId = appId;
    }

    @NotNull
    public static SdkConfig getConfig() {
        return current;
    }

    public static void setConfig(@NotNull SdkConfig config) {
        current = config;
    }

    @Override
    public String toString() {
        return "SdkConfig(appId=" + appId + ", logConfig=" + logConfig + ", notificationConfig=" + notificationConfig
                + ", fcmConfig=" + fcmConfig + ", miPushConfig=" + miPushConfig + ", pushKitConfig=" + pushKitConfig + ")";
    }
}
