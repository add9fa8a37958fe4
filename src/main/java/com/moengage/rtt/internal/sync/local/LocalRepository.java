/*
 * Device storage contract for the real-time trigger module: campaign rows, plus sync timing, last
 * shown time and the DND window. LocalRepositoryImpl backs it with SQLite and preferences.
 */
package com.moengage.rtt.internal.sync.local;

import com.moengage.core.internal.model.DeviceInfo;
import com.moengage.core.model.FeatureStatus;
import com.moengage.rtt.internal.model.Campaign;
import com.moengage.rtt.internal.model.DndTime;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The real-time trigger campaigns and sync state stored on the device.
 */
public interface LocalRepository {

    long getLastShownTime();

    @NotNull
    FeatureStatus getFeatureStatus();

    @NotNull
    DeviceInfo getBaseRequest();

    @Nullable
    Campaign getCampaignById(@NotNull String campaignId);

    /**
     * Returns how many campaigns were removed. A campaign whose expiry_time equals the given time
     * is kept, as in CampaignEvaluator.
     */
    int deleteExpiredCampaigns(long currentTimeMillis);

    void setLastSyncTime(long currentTimeMillis);

    @NotNull
    List<Campaign> getCampaignsForEvent(@NotNull String eventName);

    @NotNull
    Set<String> getCampaignIds();

    /**
     * Returns the new row id, or -1 when SQLite could not insert.
     */
    int insertCampaign(@NotNull Campaign campaign);

    void setLastShownTime(long currentTimeMillis);

    void updateCampaigns(@NotNull List<Campaign> campaigns);

    @NotNull
    DndTime getDndTime();

    void setDndTime(@NotNull DndTime dndTime);

    /**
     * In LocalRepositoryImpl, true once a nonzero last sync time is stored.
     */
    boolean hasSyncedBefore();

    long getLastSyncAttemptTime();

    void setNextSyncTime(long nextSyncTime);

    long getLastSyncTime();

    @NotNull
    Set<String> getTriggerEvents();

    void clearLocalData();
}
