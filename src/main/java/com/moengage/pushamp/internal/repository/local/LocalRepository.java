package com.moengage.pushamp.internal.repository.local;

import com.moengage.core.internal.model.DeviceInfo;
import com.moengage.core.internal.remoteconfig.RemoteConfig;
import com.moengage.core.model.FeatureStatus;

import org.jetbrains.annotations.NotNull;

/**
 * The Local Repository is used to read and write the locally stored data needed for the sync.
 */
public interface LocalRepository {
    /**
     * Get the status of the SDK features.
     * @return the feature status
     */
    @NotNull
    FeatureStatus getFeatureStatus();

    /**
     * Clear Last Sync Time saved for the PushAmp Sync.
     */
    void clearLastSyncTime();

    /**
     * Will return the base request for the account.
     * @return the base request
     */
    @NotNull
    DeviceInfo getBaseRequest();

    /**
     * Check if the sync is paused or not.
     * @return [Boolean]
     */
    boolean isSyncPaused();

    /**
     * Get the last saved sync time.
     * @return [Long] time
     */
    long getLastSyncTime();

    /**
     * Save the time for last sync.
     * @param lastSyncTime time to save
     */
    void setLastSyncTime(long lastSyncTime);

    /**
     * Return the remote config.
     */
    @NotNull
    RemoteConfig getRemoteConfig();

    /**
     * Return last updated time of the remote config
     */
    long getDeviceLastUpdated();

}
