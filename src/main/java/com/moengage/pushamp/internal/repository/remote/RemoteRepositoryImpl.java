/*
 * Fetches campaigns by handing the SyncRequest to ApiManager and passing the resulting ApiResponse
 * straight to ResponseParser.
 */
package com.moengage.pushamp.internal.repository.remote;

import com.moengage.core.internal.logger.Logger;
import com.moengage.pushamp.internal.repository.response.CampaignResponse;
import com.moengage.pushamp.internal.repository.response.SyncRequest;

import org.jetbrains.annotations.NotNull;

/**
 * The Remote Repository Impl: fetches the campaigns using the REST API.
 */

public final class RemoteRepositoryImpl implements RemoteRepository {

    private final String logTag = "PushAmp_3.2.00_RemoteRepository";

    private final ApiManager apiManager;

    private final ResponseParser responseParser;

    public RemoteRepositoryImpl() {
        apiManager = new ApiManager();
        responseParser = new ResponseParser();
    }

    @NotNull
    @Override
    public CampaignResponse fetchCampaignsFromServer(@NotNull SyncRequest request) {
        Logger.verbose(logTag + " fetchCampaignsFromServer() : Will fetch campaigns from server.");
        // If the request throws, ApiManager returns null and the parser turns that into success
        // false, so exceptions from either step do not reach the caller.
        return responseParser.parseSyncResponse(apiManager.requestCampaigns(request));
    }
}
