/*
 * Fluent builder for Request. Headers keep insertion order in a LinkedHashMap, and a repeated key
 * replaces the earlier value. build passes its own map into the Request, so headers added after
 * build also show up in requests already built.
 */
package com.moengage.core.internal.rest;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class RequestBuilder {
    public enum RequestType {
        GET,
        POST
    }

    @NotNull
    private final Uri uri;
    @NotNull
    private final RequestType requestType;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private JSONObject requestBody;

    public RequestBuilder(@NotNull Uri uri, @NotNull RequestType requestType) {
        this.uri = uri;
        this.requestType = requestType;
    }

    @NotNull
    public RequestBuilder addHeader(@NotNull String key, @NotNull String value) {
        headers.put(key, value);
        return this;
    }

    @NotNull
    public RequestBuilder addBody(@NotNull JSONObject body) {
        // A second call replaces the first body; the two are not merged.
        this.requestBody = body;
        return this;
    }

    @NotNull
    public Request build() {
        return new Request(uri, requestType, headers, requestBody);
    }
}
