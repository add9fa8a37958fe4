package com.moengage.core.internal.model.network;

import com.moengage.core.internal.model.ResponseData;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Whether the config call succeeded, with the config body when it did.
 */
public final class ConfigApiResponse {
    public final boolean isSuccess;
    @Nullable
    public final ResponseData responseData;

    public ConfigApiResponse(boolean isSuccess, @Nullable ResponseData responseData) {
        this.isSuccess = isSuccess;
        this.responseData = responseData;
    }

    // Default-argument constructor: bit 2 of the mask leaves responseData unset.
    public ConfigApiResponse(boolean isSuccess, ResponseData responseData, int mask, DefaultConstructorMarker marker) {
        this(isSuccess, (mask & 2) != 0 ? null : responseData);
    }
}
