/*
 * Pairs a success flag with optional sync data. The two are independent, so a response can report
 * success yet carry no data, and RttRepository.syncCampaigns treats that case like a failure.
 */
package com.moengage.rtt.internal.model;

import com.moengage.rtt.internal.model.SyncData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result of a campaign sync call; carries the sync data when there is any.
 */
public final class SyncResponse {
    @Nullable
    private final SyncData syncData;

    private final boolean isSuccess;

    /**
     * Neither value is checked, so syncData may be null whatever isSuccess holds.
     */
    public SyncResponse(boolean isSuccess, @Nullable SyncData syncData) {
        this.isSuccess = isSuccess;
        this.syncData = syncData;
    }

    @Nullable
    public final SyncData getSyncData() {
        return this.syncData;
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }

    // Default-argument constructor: bit 2 of the mask leaves syncData unset.
    public SyncResponse(boolean isSuccess, SyncData syncData, int mask, DefaultConstructorMarker marker) {
        this(isSuccess, (mask & 2) != 0 ? null : syncData);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof SyncResponse) {
                SyncResponse that = (SyncResponse) other;
                // Both the flag and the data must match; two null data values count as equal.
                if (this.isSuccess == that.isSuccess && Intrinsics.areEqual(this.syncData, that.syncData)) {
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
        // A successful response without data hashes to 31 and a failed one without data to 0;
        // otherwise the data's hash is added.
        int result = (this.isSuccess ? 1 : 0) * 31;
        return result + (this.syncData != null ? this.syncData.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "SyncResponse(isSuccess=" + this.isSuccess + ", syncData=" + this.syncData + ")";
    }
}
