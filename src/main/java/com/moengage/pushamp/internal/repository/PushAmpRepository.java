/*
 * Combines a local and a remote repository behind one object: each interface method forwards
 * unchanged to one of the two delegates, while fetchCampaigns adds gating and bookkeeping around a
 * server fetch. A fetch first checks canFetchCampaigns, then asks the remote delegate, and only on
 * a successful response writes the current time through the local delegate as the last sync time.
 * The sync task reads getLastSyncTime to build the next SyncRequest, so the stored time advances
 * only after successes.
 */
package com.moengage.pushamp.internal.repository;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.DeviceInfo;
import com.moengage.core.internal.remoteconfig.RemoteConfig;
import com.moengage.core.utils.StringUtils;
import com.moengage.core.model.FeatureStatus;
import com.moengage.pushamp.internal.repository.local.LocalRepository;
import com.moengage.pushamp.internal.repository.remote.RemoteRepository;
import com.moengage.pushamp.internal.repository.response.CampaignResponse;
import com.moengage.pushamp.internal.repository.response.SyncRequest;

import org.jetbrains.annotations.NotNull;

public final class PushAmpRepository implements LocalRepository, RemoteRepository {

    private final String logTag = "PushAmp_3.2.00_PushAmpRepository";

    /**
     * Source of all stored state used here: feature status, pause flag, last sync time and remote
     * config.
     */
    private final LocalRepository localRepository;

    private final RemoteRepository remoteRepository;

    public PushAmpRepository(@NotNull LocalRepository localRepository, @NotNull RemoteRepository remoteRepository,
                             @NotNull SdkConfig config) {
        this.localRepository = localRepository;
        this.remoteRepository = remoteRepository;
    }

    @NotNull
    @Override
    public FeatureStatus getFeatureStatus() {
        return localRepository.getFeatureStatus();
    }

    @Override
    public void clearLastSyncTime() {
        localRepository.clearLastSyncTime();
    }

    @NotNull
    @Override
    public DeviceInfo getBaseRequest() {
        return localRepository.getBaseRequest();
    }

    @Override
    public boolean isSyncPaused() {
        return localRepository.isSyncPaused();
    }

    @Override
    public long getLastSyncTime() {
        return localRepository.getLastSyncTime();
    }

    @NotNull
    @Override
    public CampaignResponse fetchCampaignsFromServer(@NotNull SyncRequest request) {
        return remoteRepository.fetchCampaignsFromServer(request);
    }

    /**
     * Never throws: a closed gate or any exception during the fetch or the time write yields a
     * CampaignResponse with success false and null campaigns.
     */
    @NotNull
    public final CampaignResponse fetchCampaigns(@NotNull SyncRequest request) {
        try {
            if (!canFetchCampaigns()) {
                return new CampaignResponse(false);
            }

            CampaignResponse campaignResponse = fetchCampaignsFromServer(request);
            // The time is saved only on success, so a failed attempt leaves the previous value in
            // place for the next SyncRequest to reuse.
            if (campaignResponse.success) {
                setLastSyncTime(StringUtils.getCurrentMillis());
            }
            return campaignResponse;
        } catch (Exception e) {
            Logger.error(logTag + " fetchCampaigns() : ", e);
            return new CampaignResponse(false);
        }
    }

    @Override
    public void setLastSyncTime(long lastSyncTime) {
        localRepository.setLastSyncTime(lastSyncTime);
    }

    @NotNull
    @Override
    public RemoteConfig getRemoteConfig() {
        return localRepository.getRemoteConfig();
    }

    @Override
    public long getDeviceLastUpdated() {
        return localRepository.getDeviceLastUpdated();
    }

    /**
     * All four checks must pass, and a paused sync blocks fetching on its own. The remote config is
     * fetched twice, once per check.
     */
    public final boolean canFetchCampaigns() {
        // The checks run left to right and stop at the first false, so when the SDK is disabled
        // neither the remote config nor the pause flag is read.
        return getFeatureStatus().getSdkEnabled() && getRemoteConfig().isAppEnabled() && getRemoteConfig().isPushAmpEnabled() && !isSyncPaused();
    }


}
