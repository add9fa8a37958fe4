/*
 * Builds a JSON body from the request, POSTs it through the core RestClient with the request's
 * default params added, and parses a 200 answer into SyncData or UisData. Every path, thrown
 * exceptions included, ends in a response object, so callers check its success flag rather than
 * catching.
 */
package com.moengage.rtt.internal.sync.remote;

import android.net.Uri;

import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.DeviceInfo;
import com.moengage.core.internal.rest.ApiResponse;
import com.moengage.core.internal.rest.RequestBuilder;
import com.moengage.core.internal.rest.RestClient;
import com.moengage.core.internal.utils.RestUtils;
import com.moengage.core.utils.ApiUtils;
import com.moengage.rtt.internal.model.Campaign;
import com.moengage.rtt.internal.model.CampaignShowState;
import com.moengage.rtt.internal.model.DndTime;
import com.moengage.rtt.internal.model.SyncData;
import com.moengage.rtt.internal.model.SyncRequest;
import com.moengage.rtt.internal.model.SyncResponse;
import com.moengage.rtt.internal.model.UisData;
import com.moengage.rtt.internal.model.UisRequest;
import com.moengage.rtt.internal.model.UisResponse;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Calls the sync and user-in-segment APIs. A failed call, a status other than 200 or an answer
 * that can't be read gives an unsuccessful response without data.
 */
public final class RemoteRepositoryImpl implements RemoteRepository {
    private final String tag = "RTT_1.2.00_RemoteRepositoryImpl";

    @Override
    @NotNull
    public SyncResponse fetchSyncData(@NotNull SyncRequest syncRequest) {
        Intrinsics.checkNotNullParameter(syncRequest, "syncRequest");
        try {
            // Body keys are campaign_ids as an array, last_sync_time and timezone; execute adds
            // query_params.
            JSONObject body = new JSONObject()
                    .put("campaign_ids", ApiUtils.toJsonArray(syncRequest.getCampaignIds()))
                    .put("last_sync_time", syncRequest.getLastSyncTime())
                    .put("timezone", syncRequest.getTimezone());
            // Both calls share execute and differ only in path and body.
            ApiResponse response = this.execute("v1/rtt/sync", syncRequest, body);
            if (!ApiUtils.isSuccessful(response)) {
                Logger.info(this.tag + " fetchSyncData() : Sync failed: " + response);
                return new SyncResponse(false, null);
            }
            JSONObject json = new JSONObject(response.responseBody);
            JSONArray campaignsJson = json.getJSONArray("campaigns");
            List<Campaign> campaigns = new ArrayList<>();
            for (int i = 0; i < campaignsJson.length(); i++) {
                // Each campaign starts with show state 0 and 0. One malformed campaign throws and
                // turns the whole sync into a failure.
                campaigns.add(new Campaign(campaignsJson.getJSONObject(i), new CampaignShowState(0L, 0L)));
            }
            // dnd_time and next_sync_time are required. start and end inside dnd_time are optional
            // and become "" when missing.
            JSONObject dndTime = json.getJSONObject("dnd_time");
            return new SyncResponse(true, new SyncData(json.getLong("next_sync_time"),
                    new DndTime(dndTime.optString("start"), dndTime.optString("end")), campaigns));
        } catch (Exception e) {
            Logger.error(this.tag + " fetchSyncData() : ", e);
            return new SyncResponse(false, null);
        }
    }

    @Override
    @NotNull
    public UisResponse fetchUisData(@NotNull UisRequest uisRequest) {
        Intrinsics.checkNotNullParameter(uisRequest, "uisRequest");
        try {
            JSONObject body = new JSONObject()
                    .put("campaign_id", uisRequest.getCampaignId())
                    .put("event", uisRequest.getDataPoint())
                    .put("timezone", uisRequest.getTimezone());
            ApiResponse response = this.execute("v1/rtt/uis", uisRequest, body);
            if (!ApiUtils.isSuccessful(response)) {
                Logger.info(this.tag + " fetchUisData() : User in segment failed: " + response);
                return new UisResponse(false, null);
            }
            JSONObject json = new JSONObject(response.responseBody);
            // All three keys are required; a missing one is caught below and gives an unsuccessful
            // response.
            return new UisResponse(true, new UisData(json.getBoolean("user_in_segment"),
                    json.getBoolean("show_notification"), json.getJSONObject("notification_payload")));
        } catch (Exception e) {
            Logger.error(this.tag + " fetchUisData() : ", e);
            return new UisResponse(false, null);
        }
    }

    /**
     * POSTs the body, with the request's default params as query_params, to the path.
     */
    @Nullable
    private ApiResponse execute(String path, DeviceInfo request, JSONObject body) throws JSONException {
        // Mutates the caller's body by adding query_params. SyncRequest and UisRequest are passed
        // as DeviceInfo, so their default params and app id come from that base type.
        body.put("query_params", request.defaultParams.getJson());
        // appendEncodedPath adds the path without re-encoding it, so its slash splits it into two
        // segments.
        Uri uri = RestUtils.getBaseUriBuilder().appendEncodedPath(path).build();
        // Returns whatever RestClient.executeRequest gives back, which may be null.
        return new RestClient(RestUtils.getBaseRequestBuilder(uri, RequestBuilder.RequestType.POST, request.appId)
                .addBody(body).build()).executeRequest();
    }
}
