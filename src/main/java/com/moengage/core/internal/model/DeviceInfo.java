/*
 * Base of every request model: each subclass calls the copy constructor to take appId and
 * defaultParams from a base request, then adds its own payload field. toString shows the params
 * through JsonBuilder.getJson.
 */
package com.moengage.core.internal.model;

import com.moengage.core.utils.JsonBuilder;

import org.jetbrains.annotations.NotNull;

/**
 * The base of every request: the app id and the default query params.
 */
public class DeviceInfo {
    @NotNull
    public final String appId;
    /**
     * Shared with the copies made by {@link #DeviceInfo(DeviceInfo)}.
     */
    @NotNull
    public final JsonBuilder defaultParams;

    public DeviceInfo(@NotNull String appId, @NotNull JsonBuilder defaultParams) {
        this.appId = appId;
        this.defaultParams = defaultParams;
    }

    public DeviceInfo(@NotNull DeviceInfo other) {
        this(other.appId, other.defaultParams);
    }

    @Override
    public String toString() {
        return "DeviceInfo(appId=" + appId + ", defaultParams=" + defaultParams.getJson() + ")";
    }
}
