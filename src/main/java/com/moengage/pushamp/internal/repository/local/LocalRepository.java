package com.moengage.pushamp.internal.repository.local;

import com.moengage.core.i.s.d_2;

import org.jetbrains.annotations.NotNull;

/**
 * The Local Repository is used to read and write the locally stored data needed for the sync.
 */
public interface LocalRepository {
    /**
     * Get the SDK Configuration.
     * @return the configuration
     */
    @NotNull
    com.moengage.core.k.b getSdkConfig();

    /**
     * Clear Last Sync Time saved for the PushAmp Sync.
     */
    void clearLastSyncTime();

    /**
     * Will return the base request for the account.
     * @return the base request
     */
    @NotNull
    d_2 getBaseRequest();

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
     * Return the Device State.
     */
    @NotNull
    com.moengage.core.i.t.d_2 getDeviceState();

    /**
     * Return last updated time of Device State
     */
    long getDeviceLastUpdated();

}
