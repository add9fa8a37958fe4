/*
 * Parses one campaign object into typed fields and keeps the original JSON as payload, so the
 * campaign can be stored and parsed again on read. Show state travels separately, because it
 * changes on the device while the payload does not.
 */
package com.moengage.rtt.internal.model;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * A real-time trigger campaign, read from the server's campaign JSON (kept whole as payload). Its
 * fields are the campaign table's columns; the JSON keys are the column names, plus "condition"
 * (the expression) and "notification_payload" (stored as campaign_payload).
 */
public final class Campaign {
    @NotNull
    private final String campaignId;
    @NotNull
    public final String eventName;
    @NotNull
    public final JSONObject payload;
    @NotNull
    public final JSONObject campaignPayload;
    @NotNull
    public final String campaignType;
    public final long maxCount;
    public final long minimumDelay;
    public final boolean shouldShowOffline;
    public final long maxSyncDelayTime;
    public final long expiryTime;
    public final long priority;
    public final long lastUpdatedTime;
    @NotNull
    public final String status;
    public final boolean shouldIgnoreDnd;
    public final long delayBeforeShowing;
    @NotNull
    private final Condition condition;
    @NotNull
    private final CampaignShowState showState;

    /**
     * Throws JSONException when a required key is missing or has the wrong type: campaign_id,
     * event_name, max_count, minimum_delay, should_show_offline, max_sync_delay_time, expiry_time,
     * priority, last_updated_time, status or condition. One bad campaign therefore fails the whole
     * sync parse in RemoteRepositoryImpl.
     */
    public Campaign(@NotNull JSONObject payload, @NotNull CampaignShowState showState) throws JSONException {
        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(showState, "showState");
        this.campaignId = payload.getString("campaign_id");
        this.eventName = payload.getString("event_name");
        // Held by reference, not copied. LocalRepositoryImpl stores its toString() and rebuilds
        // the campaign from it, so this object must keep every required key.
        this.payload = payload;
        JSONObject notificationPayload = payload.optJSONObject("notification_payload");
        // An absent notification_payload becomes an empty object, so campaignPayload is never
        // null.
        this.campaignPayload = notificationPayload != null ? notificationPayload : new JSONObject();
        this.campaignType = payload.optString("campaign_type");
        this.maxCount = payload.getLong("max_count");
        this.minimumDelay = payload.getLong("minimum_delay");
        this.shouldShowOffline = payload.getBoolean("should_show_offline");
        this.maxSyncDelayTime = payload.getLong("max_sync_delay_time");
        this.expiryTime = payload.getLong("expiry_time");
        this.priority = payload.getLong("priority");
        this.lastUpdatedTime = payload.getLong("last_updated_time");
        this.status = payload.getString("status");
        // Optional keys fall back to the org.json defaults: campaign_type is "", should_ignore_dnd
        // is false and delay_before_showing is 0.
        this.shouldIgnoreDnd = payload.optBoolean("should_ignore_dnd");
        this.delayBeforeShowing = payload.optLong("delay_before_showing");
        this.condition = new Condition(payload.getJSONObject("condition"));
        // This is a shared, mutable object: LocalRepositoryImpl.updateCampaigns overwrites its
        // values in place with the stored ones.
        this.showState = showState;
    }

    @NotNull
    public final String getCampaignId() {
        return this.campaignId;
    }

    @NotNull
    public final Condition getCondition() {
        return this.condition;
    }

    @NotNull
    public final CampaignShowState getShowState() {
        return this.showState;
    }

    @Override
    @NotNull
    public String toString() {
        return "Campaign(campaignId=" + this.campaignId + ", eventName=" + this.eventName + ", priority=" + this.priority
                + ", status=" + this.status + ", showState=" + this.showState + ")";
    }
}
