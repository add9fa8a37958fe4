/*
 * Request model for a log upload: the copy constructor takes appId and the shared defaultParams
 * from the base request, then the log array is attached.
 */
package com.moengage.core.internal.model;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

/**
 * SDK log lines to upload.
 */
public final class LogRequest extends DeviceInfo {
    @NotNull
    public final JSONArray logs;

    public LogRequest(@NotNull DeviceInfo baseRequest, @NotNull JSONArray logs) {
        super(baseRequest);
        this.logs = logs;
    }
}
