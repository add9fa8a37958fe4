/*
 * Carries the data for a campaign sync call. It extends DeviceInfo, passing the base request to
 * the DeviceInfo constructor, and also keeps that base request as its own field beside the stored
 * campaign ids, the last sync time and the timezone id. RttRepository builds one from local state
 * before each sync and hands it to fetchSyncData.
 */
package com.moengage.rtt.internal.model;

import java.util.Set;

import com.moengage.core.internal.model.DeviceInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Request for syncing campaigns: the base request plus the known campaign ids,
 * the last sync time and the device timezone.
 */
public final class SyncRequest extends DeviceInfo {
    @NotNull
    private final DeviceInfo baseRequest;

    @NotNull
    private final Set<String> campaignIds;

    /**
     * Millisecond timestamp, as read from the local repository's getLastSyncTime when the request
     * is built.
     */
    private final long lastSyncTime;

    @NotNull
    private final String timezone;

    public SyncRequest(@NotNull DeviceInfo baseRequest, @NotNull Set<String> campaignIds, long lastSyncTime, @NotNull String timezone) {
        super(baseRequest);
        Intrinsics.checkNotNullParameter(baseRequest, "baseRequest");
        Intrinsics.checkNotNullParameter(campaignIds, "campaignIds");
        Intrinsics.checkNotNullParameter(timezone, "timezone");
        this.baseRequest = baseRequest;
        // The set reference is stored as given, so later changes to the caller's set show through
        // getCampaignIds.
        this.campaignIds = campaignIds;
        this.lastSyncTime = lastSyncTime;
        this.timezone = timezone;
    }

    @NotNull
    public final DeviceInfo getBaseRequest() {
        return this.baseRequest;
    }

    @NotNull
    public final Set<String> getCampaignIds() {
        return this.campaignIds;
    }

    public final long getLastSyncTime() {
        return this.lastSyncTime;
    }

    @NotNull
    public final String getTimezone() {
        return this.timezone;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof SyncRequest) {
                SyncRequest that = (SyncRequest) other;
                // Equality uses only the four fields declared here; any other state inherited from
                // DeviceInfo is not compared.
                if (Intrinsics.areEqual(this.baseRequest, that.baseRequest) && Intrinsics.areEqual(this.campaignIds, that.campaignIds) && this.lastSyncTime == that.lastSyncTime && Intrinsics.areEqual(this.timezone, that.timezone)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }

    }

    @Override
    public int hashCode() {
        int result = (this.baseRequest != null ? this.baseRequest.hashCode() : 0) * 31;
        result = (result + (this.campaignIds != null ? this.campaignIds.hashCode() : 0)) * 31;
        // Each step adds the next field's hash and multiplies by 31. Long.hashCode folds the
        // 64-bit time into an int, so a lastSyncTime of 5 contributes 5.
        result = (result + Long.hashCode(this.lastSyncTime)) * 31;
        return result + (this.timezone != null ? this.timezone.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "SyncRequest(baseRequest=" + this.baseRequest + ", campaignIds=" + this.campaignIds + ", lastSyncTime=" + this.lastSyncTime + ", timezone=" + this.timezone + ")";
    }
}
