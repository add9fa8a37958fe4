/*
 * Request model for device registration: the copy constructor takes appId and defaultParams from
 * the base request, and the device details JSON is attached as given, not copied.
 */
package com.moengage.core.internal.model.network;

import com.moengage.core.internal.model.DeviceInfo;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Registers the device: the base request and the device's details.
 */
public final class DeviceAddRequest extends DeviceInfo {
    @NotNull
    public final JSONObject deviceDetails;

    public DeviceAddRequest(@NotNull DeviceInfo baseRequest, @NotNull JSONObject deviceDetails) {
        super(baseRequest);
        this.deviceDetails = deviceDetails;
    }
}
