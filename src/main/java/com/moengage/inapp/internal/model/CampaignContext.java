/*
 * Immutable pair of a campaign's formatted id and its context JSON; toString shows both for
 * logging.
 */
package com.moengage.inapp.internal.model;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Context of a campaign: its formatted id and the context payload sent back with its stats.
 */
public final class CampaignContext {
	@NotNull
	public final String formattedCampaignId;
	@NotNull
	public final JSONObject payload;

	public CampaignContext(@NotNull String formattedCampaignId, @NotNull JSONObject payload) {
		// A null for either argument throws here, at construction, rather than later when a field
		// is used.
		Intrinsics.checkParameterIsNotNull(formattedCampaignId, "formattedCampaignId");
		Intrinsics.checkParameterIsNotNull(payload, "payload");
		this.formattedCampaignId = formattedCampaignId;
		this.payload = payload;
	}

	@Override
	@NotNull
	public String toString() {
		// payload is printed through JSONObject.toString, which gives compact JSON text.
		return "CampaignContext(formattedCampaignId=" + formattedCampaignId + ", payload=" + payload + ")";
	}
}
