/*
 * Immutable status and body pair built by RestClient; responseBody is null when the server gave no
 * stream to read, and toString prints both for verbose logs.
 */
package com.moengage.core.internal.rest;

import org.jetbrains.annotations.Nullable;

/**
 * Status code and body of a response, error bodies included.
 */
public final class ApiResponse {
    public final int statusCode;
    @Nullable
    public final String responseBody;

    public ApiResponse(int statusCode, @Nullable String responseBody) {
        this.statusCode = statusCode;
        this.responseBody = responseBody;
    }

    @Override
    public String toString() {
        return "ApiResponse(statusCode=" + statusCode + ", responseBody=" + responseBody + ")";
    }
}
