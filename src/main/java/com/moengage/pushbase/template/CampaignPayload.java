/*
 * Immutable holder for a push campaign's fields; PushHelper builds it from the payload Bundle with
 * defaults already filled in. The Bundle is kept by reference, so keys read later come from that
 * same object.
 */
package com.moengage.pushbase.template;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

/**
 * A push campaign: its id, tag and expiry, and the payload it came with.
 */
public final class CampaignPayload {
  @NotNull public final String campaignId;
  @NotNull public final String campaignTag;
  @NotNull public final Bundle payload;
  public final long expiryTime;

  public CampaignPayload(@NotNull String campaignId, @NotNull String campaignTag,
      @NotNull Bundle payload, long expiryTime) {
    this.campaignId = campaignId;
    this.campaignTag = campaignTag;
    this.payload = payload;
    this.expiryTime = expiryTime;
  }
}
