package com.moengage.pushamp.internal.repository.local;

import android.content.Context;

import com.moengage.core.f_2;
import com.moengage.core.i.s.d_2;
import com.moengage.core.i.x.c;
import com.moengage.core.utils.g_2;

import org.jetbrains.annotations.NotNull;

/**
 * The implementation for the Local Repository, backed by the SDK's local storage.
 */
public final class LocalRepositoryImpl implements LocalRepository {

    private final Context context;
    private final f_2 config;

    public LocalRepositoryImpl(@NotNull Context context, @NotNull f_2 config) {
        this.context = context;
        this.config = config;
    }

    @NotNull
    @Override
    public com.moengage.core.k.b getSdkConfig() {
        return c.d.b(context, config).a();
    }

    @Override
    public void clearLastSyncTime() {
        // Uses the same "last_message_sync" key as getLastSyncTime and setLastSyncTime, so the
        // three must stay in step.
        c.d.c(context, config).k("last_message_sync");
    }

    @NotNull
    @Override
    public d_2 getBaseRequest() {
        return g_2.b(context);
    }

    @Override
    public boolean isSyncPaused() {
        return c.d.b(context, config).Z().b;
    }

    @Override
    public long getLastSyncTime() {
        // Returns 0 when nothing has been saved, for example before the first successful sync or
        // after clearLastSyncTime.
        return c.d.c(context, config).c("last_message_sync", 0L);
    }

    @Override
    public void setLastSyncTime(long lastSyncTime) {
        c.d.c(context, config).h("last_message_sync", lastSyncTime);
    }

    @NotNull
    @Override
    public com.moengage.core.i.t.d_2 getDeviceState() {
        return com.moengage.core.i.t.c.b.a();
    }

    @Override
    public long getDeviceLastUpdated() {
        // Reads from the same device state source that getDeviceState returns.
        return com.moengage.core.i.t.c.b.a().l();
    }
}
