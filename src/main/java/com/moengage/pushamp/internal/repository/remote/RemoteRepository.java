package com.moengage.pushamp.internal.repository.remote;

import com.moengage.pushamp.internal.repository.response.CampaignResponse;
import com.moengage.pushamp.internal.repository.response.SyncRequest;

import org.jetbrains.annotations.NotNull;

/**
 * The Remote Repository is used to fetch data from the server.
 */
public interface RemoteRepository {
    /**
     * Must never return null. Failure is expressed through the response's success flag.
     */
    @NotNull
    CampaignResponse fetchCampaignsFromServer(@NotNull SyncRequest request);
}
