/*
 * Immutable holder that RemoteRepositoryImpl.fetchSyncData builds from one successful sync answer;
 * the campaign list is kept by reference.
 */
package com.moengage.rtt.internal.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * What a sync brings: the next sync time, the DND window and the campaigns updated since the last
 * sync.
 */
public final class SyncData {
    private final long nextSyncTime;
    @NotNull
    private final DndTime dndTime;
    @NotNull
    private final List<Campaign> campaigns;

    /**
     * Each campaign arrives with show state 0 and 0, and LocalRepositoryImpl.updateCampaigns
     * replaces these with the stored values before saving. nextSyncTime comes from the required
     * next_sync_time key.
     */
    public SyncData(long nextSyncTime, @NotNull DndTime dndTime, @NotNull List<Campaign> campaigns) {
        Intrinsics.checkNotNullParameter(dndTime, "dndTime");
        Intrinsics.checkNotNullParameter(campaigns, "campaigns");
        this.nextSyncTime = nextSyncTime;
        this.dndTime = dndTime;
        this.campaigns = campaigns;
    }

    public final long getNextSyncTime() {
        return this.nextSyncTime;
    }

    @NotNull
    public final DndTime getDndTime() {
        return this.dndTime;
    }

    @NotNull
    public final List<Campaign> getCampaigns() {
        return this.campaigns;
    }
}
