/*
 * Mutable per-campaign show counters. CampaignEvaluator reads them for the max_count and
 * minimum_delay rules, and LocalRepositoryImpl stores them in the last_show_time and show_count
 * columns.
 */
package com.moengage.rtt.internal.model;

import org.jetbrains.annotations.NotNull;

/**
 * When a campaign was last shown and how many times it has been shown.
 */
public final class CampaignShowState {
    private long lastShownTime;
    private long shownCount;

    /**
     * Synced campaigns start at 0 and 0. A last shown time of 0 passes the minimum delay check
     * whenever now >= minimum_delay.
     */
    public CampaignShowState(long lastShownTime, long shownCount) {
        this.lastShownTime = lastShownTime;
        this.shownCount = shownCount;
    }

    public final long getLastShownTime() {
        return this.lastShownTime;
    }

    public final void setLastShownTime(long lastShownTime) {
        this.lastShownTime = lastShownTime;
    }

    public final long getShownCount() {
        return this.shownCount;
    }

    public final void setShownCount(long shownCount) {
        this.shownCount = shownCount;
    }

    @Override
    @NotNull
    public String toString() {
        return "CampaignShowState(lastShownTime=" + this.lastShownTime + ", shownCount=" + this.shownCount + ")";
    }
}
