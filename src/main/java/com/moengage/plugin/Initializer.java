/*
 * Singleton that builds the SdkConfig from the app's builder, starts the SDK with it and logs the
 * config.
 */
package com.moengage.plugin;

import android.content.Context;

import com.moengage.core.MoEngage;
import com.moengage.core.SdkConfig;
import com.moengage.core.internal.logger.Logger;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Initialises the SDK with the configuration the app set on its MoEngage.Builder.
 */
public final class Initializer {
    @NotNull
    public static final Initializer INSTANCE = new Initializer();
    private final String tag = "PluginBase_Initializer";

    private Initializer() {
    }

    public final void initialize(@NotNull Context context, @NotNull MoEngage.Builder builder) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        // build is called here, so the builder must be fully set up before initialize. The log
        // line comes only after initialise has returned.
        SdkConfig config = builder.build();
        MoEngage.initialise(config);
        Logger.info(tag + " initialize() : config: " + config);
    }
}
