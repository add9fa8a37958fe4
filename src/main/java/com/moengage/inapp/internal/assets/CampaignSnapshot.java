/*
 * Holds the latest view of campaign data: the active campaigns, the set of campaign ids and the
 * pending campaigns. All three are empty until update is called. update replaces all three from a
 * CampaignRepository, reading them one after another.
 */
package com.moengage.inapp.internal.assets;

import com.moengage.inapp.internal.assets.repository.CampaignRepository;
import com.moengage.inapp.internal.model.meta.Campaign;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class CampaignSnapshot {

    @NotNull
    private List<? extends Campaign> campaigns = CollectionsKt.emptyList();

    @NotNull
    private Set<String> campaignIds = SetsKt.emptySet();

    @NotNull
    private List<? extends Campaign> pendingCampaigns = CollectionsKt.emptyList();

    @NotNull
    public final List<Campaign> getCampaigns() {
        // Returns the stored list itself, not a copy, cast from the wildcard field type; the same
        // holds for getPendingCampaigns.
        return (List<Campaign>) campaigns;
    }

    @NotNull
    public final List<Campaign> getPendingCampaigns() {
        return (List<Campaign>) pendingCampaigns;
    }

    @NotNull
    public final Set<String> getCampaignIds() {
        return campaignIds;
    }

    public final void update(@NotNull CampaignRepository repository) {
        campaigns = repository.getActiveCampaigns();
        campaignIds = repository.getCampaignIds();
        pendingCampaigns = repository.getPendingCampaigns();
    }

}
