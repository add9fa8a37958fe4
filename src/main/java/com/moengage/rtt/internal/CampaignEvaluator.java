/*
 * Decides whether a stored campaign may be shown now by checking its status, expiry, show count,
 * show spacing and sync age in a fixed order, and logs the first rule that fails.
 */
package com.moengage.rtt.internal;

import com.moengage.core.internal.logger.Logger;
import com.moengage.rtt.internal.model.Campaign;
import com.moengage.rtt.internal.model.CampaignShowState;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checks a campaign's delivery rules.
 */
public final class CampaignEvaluator {
    private final String tag = "RTT_1.2.00_CampaignEvaluator";

    /**
     * Valid when the campaign is active, not expired, shown fewer than max_count times, shown last
     * at least minimum_delay ago and, unless it may show offline, synced at most
     * max_sync_delay_time ago.
     */
    public final boolean isCampaignValid(@NotNull Campaign campaign, long lastSyncTime, long now) {
        Intrinsics.checkNotNullParameter(campaign, "campaign");
        CampaignShowState showState = campaign.getShowState();
        String reason = null;
        if (!"active".equals(campaign.status)) {
            reason = "not active";
        } else if (campaign.expiryTime < now) {
            reason = "expired";
        } else if (showState.getShownCount() >= campaign.maxCount) {
            reason = "shown max count times";
        } else if (showState.getLastShownTime() + campaign.minimumDelay > now) {
            reason = "minimum delay not passed";
        } else if (!campaign.shouldShowOffline && lastSyncTime + campaign.maxSyncDelayTime < now) {
            reason = "last sync too old";
        }
        if (reason != null) {
            Logger.verbose(this.tag + " isCampaignValid() : " + campaign.getCampaignId() + " invalid: " + reason);
        }
        return reason == null;
    }
}
