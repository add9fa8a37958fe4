/*
 * Base type for in-app campaigns that stores the id, name, template type, expiry, context,
 * campaign type and supported orientations in private fields. TemplateCampaign overrides each of
 * its seven getters to return values from its own fields.
 */
package com.moengage.inapp.internal.model;

import java.util.Set;

import com.moengage.inapp.internal.model.enums.CampaignType;
import com.moengage.inapp.internal.model.enums.ScreenOrientation;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * The getters are implemented by subclasses.
 */
public class InAppCampaign {
	@NotNull
	private final String campaignId;

	@NotNull
	private final String campaignName;

	@NotNull
	private final String templateType;

	private final long expiry;

	@NotNull
	private final CampaignContext campaignContext;

	@NotNull
	private final CampaignType inAppType;

	@NotNull
	private final Set<ScreenOrientation> supportedOrientations;

	/**
	 * Takes the same values in the same order in which the full TemplateCampaign constructor
	 * passes them through super.
	 */
	@SuppressWarnings("unchecked")
	public InAppCampaign(
			@NotNull String campaignId,
			@NotNull String campaignName,
			@NotNull String templateType,
			boolean autoDismiss,
			long expiry,
			@NotNull JSONObject payload,
			@NotNull CampaignContext campaignContext,
			@NotNull CampaignType inAppType,
			@NotNull Set<? extends ScreenOrientation> supportedOrientations) {
		this.campaignId = campaignId;
		this.campaignName = campaignName;
		this.templateType = templateType;
		this.expiry = expiry;
		this.campaignContext = campaignContext;
		this.inAppType = inAppType;
		// The unchecked cast lets a set of any ScreenOrientation subtype be stored as
		// Set<ScreenOrientation>. The reference is kept, not copied, so later changes to the
		// caller's set show through.
		this.supportedOrientations = (Set<ScreenOrientation>) supportedOrientations;
	}

	@NotNull
	public String getCampaignId() {
		throw null;
	}

	@NotNull
	public String getCampaignName() {
		throw null;
	}

	@NotNull
	public String getTemplateType() {
		throw null;
	}

	public long getExpiry() {
		throw null;
	}

	@NotNull
	public CampaignContext getCampaignContext() {
		throw null;
	}

	@NotNull
	public CampaignType getInAppType() {
		throw null;
	}

	@NotNull
	public Set<ScreenOrientation> getSupportedOrientations() {
		throw null;
	}
}
