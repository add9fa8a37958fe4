/*
 * Holds a built request. The constructor is package-private, so instances come only from this
 * package, normally through RequestBuilder. headers is the builder's own map, not a copy, and a
 * null requestBody, left when addBody was never called, makes RestClient send no body.
 */
package com.moengage.core.internal.rest;

import android.net.Uri;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * A request built by {@link RequestBuilder}.
 */
public final class Request {
    @NotNull
    public final Uri uri;
    @NotNull
    public final RequestBuilder.RequestType requestType;
    @NotNull
    public final Map<String, String> headers;
    @Nullable
    public final JSONObject requestBody;

    Request(@NotNull Uri uri, @NotNull RequestBuilder.RequestType requestType, @NotNull Map<String, String> headers,
            @Nullable JSONObject requestBody) {
        this.uri = uri;
        this.requestType = requestType;
        this.headers = headers;
        this.requestBody = requestBody;
    }
}
