/*
 * Keeps one RttRepository, built from the remote and local repositories, a campaign id store and
 * the SDK config. It is rebuilt when a caller passes a context whose application context differs
 * from the one it was built for. Both fields change together inside the synchronized getter, so
 * callers never get a repository paired with another context.
 */
package com.moengage.rtt.internal;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.rtt.internal.sync.CampaignIdStore;
import com.moengage.rtt.internal.sync.RttRepository;
import com.moengage.rtt.internal.sync.local.LocalRepositoryImpl;
import com.moengage.rtt.internal.sync.remote.RemoteRepositoryImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands out the real-time trigger repository: one per app.
 */
public final class RttController {
    @NotNull
    public static final RttController INSTANCE = new RttController();

    @Nullable
    private Context appContext;
    @Nullable
    private RttRepository repository;

    private RttController() {
    }

    /**
     * Made on first use for the app; a new application context (a new app) gets a new one.
     */
    @NotNull
    public final synchronized RttRepository getRepository(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context appContext = context.getApplicationContext();
        // The application context is compared by identity. The config is read only when
        // rebuilding, so a later config change takes effect only with a new context.
        if (this.repository == null || this.appContext != appContext) {
            SdkConfig config = SdkConfig.getConfig();
            this.repository = new RttRepository(new RemoteRepositoryImpl(), new LocalRepositoryImpl(appContext, config),
                    new CampaignIdStore(), config);
            this.appContext = appContext;
        }
        return this.repository;
    }
}
