/*
 * Builds and sends the two verification HTTP calls. Each method appends its own path to the base
 * URI from RestUtils and wraps the request's default parameters under a query_params key in a JSON
 * body. It then gets a POST RequestBuilder for the request's appId and executes it through a new
 * RestClient, returning the raw ApiResponse, which may be null. RemoteRepositoryImpl turns that
 * response into an ApiResult.
 */
package com.moengage.integrationverifier.internal.repository;

import android.net.Uri;

import com.moengage.core.exceptions.NetworkRequestException;
import com.moengage.core.internal.rest.ApiResponse;
import com.moengage.core.internal.rest.RequestBuilder;
import com.moengage.core.internal.rest.RestClient;
import com.moengage.core.utils.JsonBuilder;
import com.moengage.core.internal.utils.RestUtils;
import com.moengage.integrationverifier.internal.models.RegisterRequest;
import com.moengage.integrationverifier.internal.models.UnregisterRequest;

import java.security.InvalidKeyException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Common api manager for http requests. This class creates request from requested data.
 *
 *
 */

public final class ApiManager {

    /**
     * generate {@link RequestBuilder} from the unregister request.
     */
    @Nullable public ApiResponse unregisterDevice(@NotNull UnregisterRequest request)
        throws NetworkRequestException, InvalidKeyException, JSONException {
        Uri.Builder builder =
            RestUtils.getBaseUriBuilder()
                .appendEncodedPath("integration/unregister_device");
        JSONObject requestPayload = new JSONObject();
        // Unregister sends the default parameters as they are, with no extra keys.
        requestPayload.put("query_params", request.defaultParams.getJson());
        RequestBuilder apiRequest =
            RestUtils.getBaseRequestBuilder(builder.build(), RequestBuilder.RequestType.POST, request.appId);

        apiRequest.addBody(requestPayload);
        return new RestClient(apiRequest.build()).executeRequest();
    }

    /**
     * generate {@link RequestBuilder} from the registration request.
     */
    @Nullable public ApiResponse registerDevice(@NotNull RegisterRequest request)
        throws NetworkRequestException, InvalidKeyException, JSONException {
        Uri.Builder builder =
            RestUtils.getBaseUriBuilder()
                .appendEncodedPath("integration/register_device");
        // json is a reference to the request's own defaultParams builder, not a copy. The five
        // putString calls below therefore add lat, lng, manufacturer, push_id and model to the
        // same object that is read into the body afterwards.
        JsonBuilder json = request.defaultParams;
        // Coordinates are sent as strings, so the 0.0, 0.0 location that VerificationRepository
        // passes becomes "0.0" for both lat and lng.
        json.putString("lat", String.valueOf(request.getLocation().latitude));
        json.putString("lng", String.valueOf(request.getLocation().longitude));
        json.putString("manufacturer", request.getManufacturer());
        json.putString("push_id", request.getPushId());
        json.putString("model", request.getModel());

        JSONObject requestPayload = new JSONObject();
        requestPayload.put("query_params", request.defaultParams.getJson());
        RequestBuilder apiRequest =
            RestUtils.getBaseRequestBuilder(builder.build(), RequestBuilder.RequestType.POST, request.appId);
        apiRequest.addBody(requestPayload);
        return new RestClient(apiRequest.build()).executeRequest();
    }
}
