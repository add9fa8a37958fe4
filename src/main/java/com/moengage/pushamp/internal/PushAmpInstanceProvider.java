/*
 * Process-wide singleton cache of PushAmpController objects, keyed by the current config's app id.
 * The lookup is synchronized, so concurrent callers share one controller per app id. The whole
 * cache is cleared when a different application context is seen.
 */
package com.moengage.pushamp.internal;

import android.content.Context;

import com.moengage.core.SdkConfig;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Hands out one {@link PushAmpController} per app id.
 */
public final class PushAmpInstanceProvider {
    private static final PushAmpInstanceProvider instance = new PushAmpInstanceProvider();

    private final Map<String, PushAmpController> controllers = new HashMap<>();
    @Nullable
    private Context appContext;

    private PushAmpInstanceProvider() {
    }

    @NotNull
    public static PushAmpInstanceProvider getInstance() {
        return instance;
    }

    /**
     * Made on first use for each app id; a new application context (a new app) starts anew.
     */
    @NotNull
    public synchronized PushAmpController getController(@NotNull Context context) {
        if (appContext != context.getApplicationContext()) {
            controllers.clear();
            appContext = context.getApplicationContext();
        }
        // The app id comes from the global config at call time, not from the caller, so changing
        // the config changes which controller is returned.
        SdkConfig config = SdkConfig.getConfig();
        PushAmpController controller = controllers.get(config.appId);
        if (controller == null) {
            // Given the application context, so the cached controller holds no activity.
            controller = new PushAmpController(context.getApplicationContext(), config);
            controllers.put(config.appId, controller);
        }
        return controller;
    }
}
