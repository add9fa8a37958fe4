/*
 * Immutable holder that pairs a campaign's name, timestamp and JSON payload with a numeric id.
 */
package com.moengage.inapp.internal.model;

import org.json.JSONObject;

public class CampaignPayload {
	public final long campaignId;
	public final long timestamp;
	public final String campaignName;
	public final JSONObject payload;

	public CampaignPayload(long timestamp, String campaignName, JSONObject payload) {
		// Fills campaignId with -1 when the caller gives none.
		this(-1, timestamp, campaignName, payload);
	}

	public CampaignPayload(long campaignId, long timestamp, String campaignName, JSONObject payload) {
		this.campaignId = campaignId;
		this.timestamp = timestamp;
		this.campaignName = campaignName;
		this.payload = payload;
	}
}
