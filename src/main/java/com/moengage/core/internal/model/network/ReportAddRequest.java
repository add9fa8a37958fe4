/*
 * Request model for one batch upload; it reuses the base request's appId and shared defaultParams
 * and stores the batch JSON as passed.
 */
package com.moengage.core.internal.model.network;

import com.moengage.core.internal.model.DeviceInfo;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Sends one batch of tracked data.
 */
public final class ReportAddRequest extends DeviceInfo {
    @NotNull
    public final JSONObject batchData;

    public ReportAddRequest(@NotNull DeviceInfo baseRequest, @NotNull JSONObject batchData) {
        super(baseRequest);
        this.batchData = batchData;
    }
}
