/*
 * Immutable pair of timing values in milliseconds; the constructor accepts any long, including
 * zero or negative values.
 */
package com.moengage.inapp.internal.model;

/**
 * In-app settings: the least time between two campaigns and the sync interval, in milliseconds.
 */
public final class CampaignSettings {
	public final long globalDelay;
	public final long syncInterval;

	public CampaignSettings(long globalDelay, long syncInterval) {
		this.globalDelay = globalDelay;
		this.syncInterval = syncInterval;
	}
}
