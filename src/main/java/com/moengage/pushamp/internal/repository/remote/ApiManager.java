package com.moengage.pushamp.internal.repository.remote;

import android.net.Uri;
import android.os.Build;

import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.rest.ApiResponse;
import com.moengage.core.internal.rest.RequestBuilder;
import com.moengage.core.internal.rest.RestClient;
import com.moengage.core.internal.utils.RestUtils;
import com.moengage.core.utils.JsonBuilder;
import com.moengage.pushamp.internal.repository.response.SyncRequest;

import org.json.JSONObject;

/**
 * It will have the functionality to use the REST API's for the PushAmp, to sync different flows.
 */
class ApiManager {

    /**
     * Will request to get the campaigns from the PushAmp Server using the REST API.
     * @param request the composite information with different required information
     * @return the response, or null if the request failed
     */
    ApiResponse requestCampaigns(SyncRequest request) {
        try {
            // The path is appended already encoded, so it must not contain characters that need
            // escaping.
            Uri baseUrl = RestUtils.getBaseUriBuilder()
                    .appendEncodedPath("v1/getAndroidInboxMessages")
                    .build();

            RequestBuilder apiRequest = RestUtils.getBaseRequestBuilder(baseUrl, RequestBuilder.RequestType.POST, request.appId);

            //query_params
            JsonBuilder queryParams = request.defaultParams; // queryParams holds the default
            // and extra params required for the sync.

            // Now, add for queryParams
            //1. on_app_open
            queryParams.putBoolean("on_app_open", request.onAppOpen);
            //2. model
            queryParams.putString("model", Build.MODEL);
            //3. last_updated
            queryParams.putString("last_updated", Long.toString(request.lastSyncTime));

            // Now, add queryParams for the request
            JSONObject mParams = new JSONObject();
            // The query params object is the one held by the request, not a copy, so the three
            // keys added above also stay on it. last_updated is the sync time as decimal text, for
            // example "0" when none was saved.
            mParams.put("query_params", queryParams.getJson());

            apiRequest.addBody(mParams);
            // Any exception while building, sending or reading the request is caught below, and
            // the method then returns null.
            return new RestClient(apiRequest.build()).executeRequest();

        } catch (Exception e) {
            Logger.error("PushAmp_3.2.00_ApiManager fetchCampaignsFromServer() : Exception ", e);
        }
        // Callers must handle null, which is returned for every exception path.
        return null;
    }

}
