/*
 * Concrete in-app campaign that keeps every value it is given in its own fields and overrides each
 * InAppCampaign getter to return them. It also adds alignment, auto-dismiss, position, an optional
 * primary container and an optional custom payload. Two convenience constructors feed one full
 * constructor, which passes the shared values up to InAppCampaign and then stores them again here.
 * A campaign built through either convenience constructor has either a primary container with a
 * position, or a custom payload with position -1, and the other of the two is null.
 */
package com.moengage.inapp.internal.model;

import java.util.Set;

import com.moengage.inapp.internal.model.enums.Alignment;
import com.moengage.inapp.internal.model.enums.CampaignType;
import com.moengage.inapp.internal.model.enums.ScreenOrientation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class TemplateCampaign extends InAppCampaign {
	@NotNull
	private final String campaignId;

	@NotNull
	private final String campaignName;

	@NotNull
	private final String templateType;

	private final boolean autoDismiss;

	private final long expiry;

	@NotNull
	private final CampaignContext campaignContext;

	@NotNull
	private final CampaignType inAppType;

	@NotNull
	private final Set<ScreenOrientation> supportedOrientations;

	/**
	 * Null when the campaign was built from a custom payload; position is then -1.
	 */
	@Nullable
	private final InAppContainer primaryContainer;

	private final int position;

	@NotNull
	private final Alignment alignment;

	/**
	 * Null when the campaign was built through the container constructor.
	 */
	@Nullable
	private final String customPayload;

	/**
	 * Container form: calls the full constructor with customPayload set to null. The arguments are
	 * reordered because the full constructor takes primaryContainer, position and alignment after
	 * supportedOrientations.
	 */
	public TemplateCampaign(
			@NotNull String campaignId,
			@NotNull String campaignName,
			@NotNull InAppContainer primaryContainer,
			int position,
			@NotNull String templateType,
			@NotNull Alignment alignment,
			boolean autoDismiss,
			long expiry,
			@NotNull JSONObject campaignPayload,
			@NotNull CampaignContext campaignContext,
			@NotNull CampaignType inAppType,
			@NotNull Set<? extends ScreenOrientation> supportedOrientations) {
		this(
				campaignId,
				campaignName,
				templateType,
				autoDismiss,
				expiry,
				campaignPayload,
				campaignContext,
				inAppType,
				supportedOrientations,
				primaryContainer,
				position,
				alignment,
				null
		);
	}

	/**
	 * Campaign with a custom payload instead of a primary container.
	 */
	public TemplateCampaign(
			@NotNull String campaignId,
			@NotNull String campaignName,
			@NotNull Alignment alignment,
			@NotNull String templateType,
			boolean autoDismiss,
			long expiry,
			@NotNull JSONObject campaignPayload,
			@NotNull String customPayload,
			@NotNull CampaignContext campaignContext,
			@NotNull CampaignType inAppType,
			@NotNull Set<? extends ScreenOrientation> supportedOrientations) {
		// Passes null for primaryContainer and -1 for position, so getPrimaryContainer returns
		// null and getPosition returns -1 for these campaigns.
		this(
				campaignId,
				campaignName,
				templateType,
				autoDismiss,
				expiry,
				campaignPayload,
				campaignContext,
				inAppType,
				supportedOrientations,
				null,
				-1,
				alignment,
				customPayload
		);
	}

	/**
	 * Accepts any combination, including both or neither of the container and the custom payload,
	 * and does not check them.
	 */
	@SuppressWarnings("unchecked")
	public TemplateCampaign(
			@NotNull String campaignId,
			@NotNull String campaignName,
			@NotNull String templateType,
			boolean autoDismiss,
			long expiry,
			@NotNull JSONObject campaignPayload,
			@NotNull CampaignContext campaignContext,
			@NotNull CampaignType inAppType,
			@NotNull Set<? extends ScreenOrientation> supportedOrientations,
			@Nullable InAppContainer primaryContainer,
			int position,
			@NotNull Alignment alignment,
			@Nullable String customPayload) {
		// The superclass receives the same values, including campaignPayload, which this class
		// does not keep itself.
		super(campaignId, campaignName, templateType, autoDismiss, expiry, campaignPayload, campaignContext, inAppType, supportedOrientations);
		this.campaignId = campaignId;
		this.campaignName = campaignName;
		this.templateType = templateType;
		this.autoDismiss = autoDismiss;
		this.expiry = expiry;
		this.campaignContext = campaignContext;
		this.inAppType = inAppType;
		// Same unchecked cast as in InAppCampaign: the caller's set is stored by reference, not
		// copied.
		this.supportedOrientations = (Set<ScreenOrientation>) supportedOrientations;
		this.primaryContainer = primaryContainer;
		this.position = position;
		this.alignment = alignment;
		this.customPayload = customPayload;
	}

	@NotNull
	@Override
	public String getCampaignId() {
		return campaignId;
	}

	@NotNull
	@Override
	public String getCampaignName() {
		return campaignName;
	}

	@NotNull
	@Override
	public String getTemplateType() {
		return templateType;
	}

	@Override
	public long getExpiry() {
		return expiry;
	}

	@NotNull
	@Override
	public CampaignContext getCampaignContext() {
		return campaignContext;
	}

	@NotNull
	@Override
	public CampaignType getInAppType() {
		return inAppType;
	}

	@NotNull
	@Override
	public Set<ScreenOrientation> getSupportedOrientations() {
		return supportedOrientations;
	}

	@NotNull
	public final Alignment getAlignment() {
		return alignment;
	}

	public boolean isAutoDismiss() {
		return autoDismiss;
	}

	@Nullable
	public final String getCustomPayload() {
		return customPayload;
	}

	@Nullable
	public final InAppContainer getPrimaryContainer() {
		return primaryContainer;
	}

	public final int getPosition() {
		return position;
	}
}
