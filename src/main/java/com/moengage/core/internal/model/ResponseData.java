/*
 * Immutable wrapper for a response body string, left unparsed for the caller.
 */
package com.moengage.core.internal.model;

import org.jetbrains.annotations.NotNull;

/**
 * The body of a successful response.
 */
public final class ResponseData {
    @NotNull
    public final String responseString;

    public ResponseData(@NotNull String responseString) {
        this.responseString = responseString;
    }
}
