/*
 * Immutable result of the config call. responseData is nullable, so a reader must check it before
 * reading the body, even when isSuccess is true.
 */
package com.moengage.core.internal.model.network;

import com.moengage.core.internal.model.ResponseData;

import org.jetbrains.annotations.Nullable;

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
}
