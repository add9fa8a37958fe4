/*
 * Converts campaign data into ContentValues rows keyed by column name and into a CampaignRecord
 * built straight from a CampaignPayload's fields.
 */
package com.moengage.pushbase.internal.repository;

import android.content.ContentValues;

import com.moengage.core.internal.model.CampaignRecord;
import com.moengage.pushbase.internal.NotificationUtils;
import com.moengage.pushbase.template.CampaignPayload;

import org.jetbrains.annotations.NotNull;

/**
 * Maps campaign data to database values and records.
 */
public final class CampaignMapper {

  /**
   * Builds a two-column row, campaign_id and ttl, with the ttl stored as the long passed in.
   */
  public final @NotNull ContentValues getCampaignValues(@NotNull String campaignId, long ttl) {
    ContentValues values = new ContentValues();
    values.put("campaign_id", campaignId);
    values.put("ttl", ttl);
    return values;
  }

  public final @NotNull ContentValues getClickValues(boolean isClicked) {
    ContentValues values = new ContentValues();
    // The flag is stored as a Boolean under the msgclicked column.
    values.put("msgclicked", isClicked);
    return values;
  }

  public final @NotNull CampaignRecord toCampaignRecord(
      @NotNull CampaignPayload campaignPayload) {
    String campaignId = campaignPayload.campaignId;
    String campaignTag = campaignPayload.campaignTag;
    // Bundle.getLong returns 0 when the key is absent, so a payload without a received time yields
    // a record with time 0 rather than failing.
    long receivedTime = campaignPayload.payload.getLong("MOE_MSG_RECEIVED_TIME");
    long expiry = campaignPayload.expiryTime;
    String payload = NotificationUtils.convertBundleToJsonString(campaignPayload.payload);
    return new CampaignRecord(-1L, campaignId, 0, campaignTag, receivedTime, expiry, payload);
  }
}
