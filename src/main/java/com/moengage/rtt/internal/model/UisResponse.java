/*
 * Pairs a success flag with optional segment data. RttRepository.getUisDataForEvent returns the
 * data only when the flag is set, so a failed response's data is ignored even if present.
 */
package com.moengage.rtt.internal.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result of a user-in-segment call; carries the segment data when there is any.
 */
public final class UisResponse {
    private final boolean isSuccess;

    @Nullable
    private final UisData uisData;

    /**
     * No checks are made: uisData may be null on success, and callers then get back a null result.
     */
    public UisResponse(boolean isSuccess, @Nullable UisData uisData) {
        this.isSuccess = isSuccess;
        this.uisData = uisData;
    }

    @Nullable
    public final UisData getUisData() {
        return this.uisData;
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }

    // Default-argument constructor: bit 2 of the mask leaves uisData unset.
    public UisResponse(boolean isSuccess, UisData uisData, int mask, DefaultConstructorMarker marker) {
        this(isSuccess, (mask & 2) != 0 ? null : uisData);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof UisResponse) {
                UisResponse that = (UisResponse) other;
                // The flags are compared first; uisData is compared with null-aware equality only
                // if the flags match.
                if (this.isSuccess == that.isSuccess && Intrinsics.areEqual(this.uisData, that.uisData)) {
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
        // A successful response with null data hashes to 31, and a failed one with null data to 0.
        int result = (this.isSuccess ? 1 : 0) * 31;
        return result + (this.uisData != null ? this.uisData.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "UisResponse(isSuccess=" + this.isSuccess + ", uisData=" + this.uisData + ")";
    }
}
