/*
 * Declares blocking network calls that each take a request model: config fetch and report send
 * return typed responses, device registration returns a success flag, and log sending returns
 * nothing.
 */
package com.moengage.core.network.api;

import com.moengage.core.internal.model.LogRequest;
import com.moengage.core.internal.model.network.ConfigApiRequest;
import com.moengage.core.internal.model.network.ConfigApiResponse;
import com.moengage.core.internal.model.network.DeviceAddRequest;
import com.moengage.core.internal.model.network.ReportAddRequest;
import com.moengage.core.internal.model.network.ReportAddResponse;

import org.jetbrains.annotations.NotNull;

public interface NetworkApi {

    void sendLog(@NotNull LogRequest logRequest);

    @NotNull
    ConfigApiResponse fetchConfig(@NotNull ConfigApiRequest configApiRequest);

    /**
     * Only whether registration succeeded comes back, with no response body.
     */
    boolean registerDevice(@NotNull DeviceAddRequest deviceAddRequest);

    @NotNull
    ReportAddResponse sendReport(@NotNull ReportAddRequest reportAddRequest);
}
