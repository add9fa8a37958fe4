/*
 * Declares the storage operations for the in-app module. These cover campaigns (all, active,
 * pending, by tag, by id), campaign ids, stored CampaignPayload events, settings, timestamps,
 * feature status and device state. CampaignSnapshot.update calls getActiveCampaigns,
 * getCampaignIds and getPendingCampaigns, in that order.
 */
package com.moengage.inapp.internal.assets.repository;

import com.moengage.core.internal.model.DeviceInfo;
import com.moengage.core.model.FeatureStatus;
import com.moengage.inapp.internal.model.CampaignPayload;
import com.moengage.inapp.internal.model.CampaignSettings;
import com.moengage.inapp.internal.model.meta.Campaign;
import com.moengage.inapp.internal.model.meta.CampaignQuery;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CampaignRepository {

    @NotNull FeatureStatus getFeatureStatus();

    @NotNull List<Campaign> getAllCampaigns();

    @NotNull List<Campaign> getActiveCampaigns();

    @NotNull List<Campaign> getPendingCampaigns();

    @NotNull List<Campaign> getCampaignsByTag(@NotNull String tag);

    long getLastUpdateTime();

    @NotNull Set<String> getCampaignIds();

    /**
     * Of the methods that return an object, only this one is marked nullable; callers must handle
     * a missing id.
     */
    @Nullable Campaign getCampaignById(@NotNull String campaignId);

    @NotNull List<CampaignPayload> getEvents(int flushCount);

    @NotNull CampaignSettings getSettings();

    long getTotalCount();

    long getLastShownTime();

    void updateTimestamp(long timeToUpdate);

    long insertEvent(@NotNull CampaignPayload payload);

    int deleteEvent(@NotNull CampaignPayload payload);

    int countCampaigns(@NotNull CampaignQuery campaignQuery,
                       @NotNull String inAppCountMetaName);

    void updateStatus(long campaignId);

    /**
     * Accepts a list of any Campaign subtype, so subclass lists can be passed without copying.
     */
    void saveCampaigns(@NotNull List<? extends Campaign> campaigns);

    void clearCampaigns();

    void deleteCampaign(long campaignId);

    void deleteAll();

    void deleteExpired(long expiryTimeMillis);

    void deleteOldCampaigns(long currentTimeMillis);

    @NotNull DeviceInfo getState();

    boolean hasPendingEvents();

}
