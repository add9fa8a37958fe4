/*
 * Carries the data for a user-in-segment call for one campaign. It extends DeviceInfo built from
 * the base request, and also keeps the base request, the campaign id, the event's data point JSON
 * and the default timezone id as its own fields. RttRepository.getUisDataForEvent fills it from
 * the triggering event and passes it to fetchUisData.
 */
package com.moengage.rtt.internal.model;

import com.moengage.core.internal.model.DeviceInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Request for the user-in-segment check of one campaign, with the event data point
 * and the device timezone.
 */
public final class UisRequest extends DeviceInfo {
    @NotNull
    private final DeviceInfo baseRequest;

    @NotNull
    private final String campaignId;

    @NotNull
    private final JSONObject dataPoint;

    @NotNull
    private final String timezone;

    /**
     * The base request goes to the DeviceInfo constructor first, as Java requires. Each argument
     * is then checked, and the first null one throws before any field is set.
     */
    public UisRequest(@NotNull DeviceInfo baseRequest, @NotNull String campaignId, @NotNull JSONObject dataPoint, @NotNull String timezone) {
        super(baseRequest);
        Intrinsics.checkNotNullParameter(baseRequest, "baseRequest");
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        Intrinsics.checkNotNullParameter(dataPoint, "dataPoint");
        Intrinsics.checkNotNullParameter(timezone, "timezone");
        this.baseRequest = baseRequest;
        this.campaignId = campaignId;
        // The data point JSON is stored by reference, so changes made to it later also change the
        // results of equals, hashCode and toString.
        this.dataPoint = dataPoint;
        this.timezone = timezone;
    }

    @NotNull
    public final DeviceInfo getBaseRequest() {
        return this.baseRequest;
    }

    @NotNull
    public final String getCampaignId() {
        return this.campaignId;
    }

    @NotNull
    public final JSONObject getDataPoint() {
        return this.dataPoint;
    }

    @NotNull
    public final String getTimezone() {
        return this.timezone;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof UisRequest) {
                UisRequest that = (UisRequest) other;
                // Equality compares only these four fields, in the order they are declared.
                if (Intrinsics.areEqual(this.baseRequest, that.baseRequest) && Intrinsics.areEqual(this.campaignId, that.campaignId) && Intrinsics.areEqual(this.dataPoint, that.dataPoint) && Intrinsics.areEqual(this.timezone, that.timezone)) {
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
        result = (result + (this.campaignId != null ? this.campaignId.hashCode() : 0)) * 31;
        // This is the same 31-multiplier chain as the other models. With all four hashes zero the
        // result stays 0, and each field's hash is multiplied by 31 once for every field after it.
        result = (result + (this.dataPoint != null ? this.dataPoint.hashCode() : 0)) * 31;
        return result + (this.timezone != null ? this.timezone.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "UisRequest(baseRequest=" + this.baseRequest + ", campaignId=" + this.campaignId + ", dataPoint=" + this.dataPoint + ", timezone=" + this.timezone + ")";
    }
}
