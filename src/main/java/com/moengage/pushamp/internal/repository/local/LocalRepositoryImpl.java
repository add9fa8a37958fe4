/*
 * Reads and writes the stored sync state through the SDK storage provider, scoped by the context
 * and SdkConfig given at construction, except the remote config, which comes from the
 * RemoteConfigManager singleton and uses neither. The last sync time lives in shared preferences
 * under the key last_message_sync, and set, get and clear all use that one key.
 */
package com.moengage.pushamp.internal.repository.local;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.model.DeviceInfo;
import com.moengage.core.internal.remoteconfig.RemoteConfig;
import com.moengage.core.internal.remoteconfig.RemoteConfigManager;
import com.moengage.core.internal.storage.StorageProvider;
import com.moengage.core.internal.utils.RestUtils;
import com.moengage.core.model.FeatureStatus;

import org.jetbrains.annotations.NotNull;

/**
 * The implementation for the Local Repository, backed by the SDK's local storage.
 */
public final class LocalRepositoryImpl implements LocalRepository {

    private final Context context;
    private final SdkConfig config;

    public LocalRepositoryImpl(@NotNull Context context, @NotNull SdkConfig config) {
        this.context = context;
        this.config = config;
    }

    @NotNull
    @Override
    public FeatureStatus getFeatureStatus() {
        return StorageProvider.INSTANCE.getRepository(context, config).getFeatureStatus();
    }

    @Override
    public void clearLastSyncTime() {
        // After removal, getLastSyncTime falls back to its default of 0.
        StorageProvider.INSTANCE.getSharedPreference(context, config).remove("last_message_sync");
    }

    @NotNull
    @Override
    public DeviceInfo getBaseRequest() {
        // Built from the context alone; the config is not passed.
        return RestUtils.getBaseRequest(context);
    }

    @Override
    public boolean isSyncPaused() {
        // The pause flag is read from the stored push status on every call rather than kept in a
        // field.
        return StorageProvider.INSTANCE.getRepository(context, config).getPushStatus().isSyncPaused;
    }

    @Override
    public long getLastSyncTime() {
        // Yields 0 when nothing was ever saved or after clearLastSyncTime, which the request then
        // sends as last_updated "0".
        return StorageProvider.INSTANCE.getSharedPreference(context, config).getLong("last_message_sync", 0L);
    }

    @Override
    public void setLastSyncTime(long lastSyncTime) {
        StorageProvider.INSTANCE.getSharedPreference(context, config).putLong("last_message_sync", lastSyncTime);
    }

    @NotNull
    @Override
    public RemoteConfig getRemoteConfig() {
        return RemoteConfigManager.INSTANCE.getConfig();
    }

    @Override
    public long getDeviceLastUpdated() {
        // Reads from the same remote config that getRemoteConfig returns.
        return RemoteConfigManager.INSTANCE.getConfig().getLastUpdatedTime();
    }
}
