/*
 * Selects which of the two ways of building a campaign is used.
 */
package com.moengage.inapp.internal.model.enums;

/**
 * How an in-app is built: from native views or from html.
 */
public enum CampaignType {
	NATIVE,
	HTML
}
