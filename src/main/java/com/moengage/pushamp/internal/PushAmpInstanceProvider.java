package com.moengage.pushamp.internal;

import android.content.Context;

import com.moengage.core.SdkConfig;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Hands out one {@link PushAmpController} per app id.
 */
public final class PushAmpInstanceProvider {
    private static final PushAmpInstanceProvider instance = new PushAmpInstanceProvider();

    private final Map<String, PushAmpController> controllers = new HashMap<>();

    private PushAmpInstanceProvider() {
    }

    @NotNull
    public static PushAmpInstanceProvider getInstance() {
        return instance;
    }

    @NotNull
    public synchronized PushAmpController getController(@NotNull Context context) {
        SdkConfig config = SdkConfig.getConfig();
        PushAmpController controller = controllers.get(config.appId);
        if (controller == null) {
            controller = new PushAmpController(context.getApplicationContext(), config);
            controllers.put(config.appId, controller);
        }
        return controller;
    }
}
