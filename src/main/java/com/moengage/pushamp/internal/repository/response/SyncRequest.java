/*
 * Adds to a base device request the time of the last sync and whether this sync runs on app open.
 * super(baseRequest) builds it from an existing request, such as the one RestUtils.getBaseRequest
 * returns.
 */
package com.moengage.pushamp.internal.repository.response;

import com.moengage.core.internal.model.DeviceInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Request for the push amplification campaigns sent since the last sync.
 */
public final class SyncRequest extends DeviceInfo {
    public final long lastSyncTime;
    public final boolean onAppOpen;

    public SyncRequest(@NotNull DeviceInfo baseRequest, long lastSyncTime, boolean onAppOpen) {
        super(baseRequest);
        this.lastSyncTime = lastSyncTime;
        this.onAppOpen = onAppOpen;
    }
}
