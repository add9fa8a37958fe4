/*
 * Adds no fields to DeviceInfo; it copies appId and the shared defaultParams from the base
 * request, giving the config call its own type.
 */
package com.moengage.core.internal.model.network;

import com.moengage.core.internal.model.DeviceInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Request for the account's config.
 */
public final class ConfigApiRequest extends DeviceInfo {
    public ConfigApiRequest(@NotNull DeviceInfo baseRequest) {
        super(baseRequest);
    }
}
