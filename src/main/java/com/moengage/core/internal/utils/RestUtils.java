/*
 * Shared building blocks for the SDK's HTTP calls. They supply the base URI from a system
 * property, a request builder with the JSON content-type and app key headers, and the DeviceInfo
 * that carries the app id and the default query parameters. getBaseRequest creates the install's
 * unique id on first use and keeps it in shared preferences, so later calls send the same value.
 */
package com.moengage.core.internal.utils;

import android.content.Context;
import android.net.Uri;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.model.DeviceInfo;
import com.moengage.core.internal.rest.RequestBuilder;
import com.moengage.core.internal.storage.StorageProvider;
import com.moengage.core.storage.prefs.SharedPrefsStore;
import com.moengage.core.utils.JsonBuilder;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public final class RestUtils {
    /**
     * The one setting that points the SDK at its backend.
     */
    public static final String BASE_URL_PROPERTY = "sdk.base.url";
    private static final String UNIQUE_ID_KEY = "APP_UUID";

    private RestUtils() {
    }

    @NotNull
    public static Uri.Builder getBaseUriBuilder() {
        // The property is read on every call, so setting it at runtime changes where later
        // requests go; when it is unset, the default shown is used.
        return Uri.parse(System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080")).buildUpon();
    }

    @NotNull
    public static RequestBuilder getBaseRequestBuilder(@NotNull Uri uri, @NotNull RequestBuilder.RequestType requestType,
                                                       @NotNull String appId) {
        // Every request gets these two headers; the caller adds the body.
        return new RequestBuilder(uri, requestType)
                .addHeader("Content-Type", "application/json")
                .addHeader("MOE-APPKEY", appId);
    }

    /**
     * The current config's app id, with os, app_id and the install's unique_id as query params.
     */
    @NotNull
    public static DeviceInfo getBaseRequest(@NotNull Context context) {
        SdkConfig config = SdkConfig.getConfig();
        SharedPrefsStore preferences = StorageProvider.INSTANCE.getSharedPreference(context, config);
        // Null means no id exists yet. The fresh random UUID is stored before it is used, so the
        // same value comes back from then on.
        String uniqueId = preferences.getString(UNIQUE_ID_KEY, null);
        if (uniqueId == null) {
            uniqueId = UUID.randomUUID().toString();
            preferences.putString(UNIQUE_ID_KEY, uniqueId);
        }
        JsonBuilder params = new JsonBuilder()
                .putString("os", "ANDROID")
                .putString("app_id", config.appId)
                .putString("unique_id", uniqueId);
        return new DeviceInfo(config.appId, params);
    }
}
