/*
 * Sends the SDK's core requests, each as a POST to a fixed path under the base URL. The four
 * public methods only choose the path and the JSON fields. post() merges those fields with the
 * request's default parameters under query_params, adds the standard headers from RestUtils and
 * runs the call through RestClient. Any exception, from a malformed fields string to a network
 * error, is logged with the path and becomes a null result, so callers must handle null.
 */
package com.moengage.core.network.api;

import android.net.Uri;

import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.DeviceInfo;
import com.moengage.core.internal.model.LogRequest;
import com.moengage.core.internal.model.network.ConfigApiRequest;
import com.moengage.core.internal.model.network.DeviceAddRequest;
import com.moengage.core.internal.model.network.ReportAddRequest;
import com.moengage.core.internal.rest.ApiResponse;
import com.moengage.core.internal.rest.RequestBuilder;
import com.moengage.core.internal.rest.RestClient;
import com.moengage.core.internal.utils.RestUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Builds and sends the core's requests; each returns the raw response, or null when none came.
 */
public final class ApiManager {
    private final String tag = "Core_ApiManager";

    @Nullable
    public ApiResponse sendLog(@NotNull LogRequest logRequest) {
        // logs is spliced in as raw text, so it must already be valid JSON, such as an array.
        // Otherwise the JSONObject parse in post() fails and null is returned.
        return post("v1/sdklogs", logRequest, "{\"logs\":" + logRequest.logs + "}");
    }

    @Nullable
    public ApiResponse fetchConfig(@NotNull ConfigApiRequest configApiRequest) {
        // The config call sends no fields of its own, so its body holds only query_params.
        return post("v1/sdkconfig", configApiRequest, "{}");
    }

    @Nullable
    public ApiResponse registerDevice(@NotNull DeviceAddRequest deviceAddRequest) {
        return post("v2/device/add", deviceAddRequest, deviceAddRequest.deviceDetails.toString());
    }

    @Nullable
    public ApiResponse sendReport(@NotNull ReportAddRequest reportAddRequest) {
        return post("v2/report/add", reportAddRequest, reportAddRequest.batchData.toString());
    }

    /**
     * Posts the fields given as JSON text, with the request's query_params added.
     */
    @Nullable
    private ApiResponse post(@NotNull String path, @NotNull DeviceInfo request, @NotNull String fields) {
        try {
            // appendEncodedPath adds the path as given without escaping its slashes, so
            // "v2/device/add" becomes three segments after the base path.
            Uri uri = RestUtils.getBaseUriBuilder().appendEncodedPath(path).build();
            // put replaces any query_params already present in fields. For example, {"logs":[...]}
            // becomes {"logs":[...],"query_params":{...}}.
            JSONObject body = new JSONObject(fields).put("query_params", request.defaultParams.getJson());
            RequestBuilder builder = RestUtils.getBaseRequestBuilder(uri, RequestBuilder.RequestType.POST, request.appId)
                    .addBody(body);
            return new RestClient(builder.build()).executeRequest();
        } catch (Exception e) {
            Logger.error(tag + " post() : " + path, e);
            return null;
        }
    }
}
