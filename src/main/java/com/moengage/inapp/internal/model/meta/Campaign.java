/*
 * Immutable record of a stored campaign. id is the storage row id, separate from the campaignId
 * string. status is free text and expiryTime a plain long, and neither is checked here.
 */
package com.moengage.inapp.internal.model.meta;

import org.jetbrains.annotations.NotNull;

/**
 * A stored in-app campaign: its row id, campaign id, status and expiry time.
 */
public class Campaign {
	public final long id;
	@NotNull
	public final String campaignId;
	@NotNull
	public final String status;
	public final long expiryTime;

	public Campaign(long id, @NotNull String campaignId, @NotNull String status, long expiryTime) {
		this.id = id;
		this.campaignId = campaignId;
		this.status = status;
		this.expiryTime = expiryTime;
	}
}
