/*
 * Implements the network calls by handing each request to an ApiManager and turning its raw result
 * into a typed value with a ResponseParser owned by this client. Every method rejects a null
 * argument before any request is made. sendLog forwards without parsing, while fetchConfig,
 * registerDevice and sendReport each feed the manager's result straight into the parser.
 */
package com.moengage.core.network.api;

import com.moengage.core.internal.model.LogRequest;
import com.moengage.core.internal.model.network.ConfigApiRequest;
import com.moengage.core.internal.model.network.ConfigApiResponse;
import com.moengage.core.internal.model.network.DeviceAddRequest;
import com.moengage.core.internal.model.network.ReportAddRequest;
import com.moengage.core.internal.model.network.ReportAddResponse;
import com.moengage.core.storage.response.ResponseParser;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkApiClient implements NetworkApi {

    private final ApiManager apiManager;
    /**
     * Created once in the constructor and reused for every response, so parsing rules sit in
     * ResponseParser rather than here.
     */
    private final ResponseParser responseParser;

    public NetworkApiClient(@NotNull ApiManager apiManager) {
        Intrinsics.checkParameterIsNotNull(apiManager, "apiManager");
        this.apiManager = apiManager;
        this.responseParser = new ResponseParser();
    }

    @Override
    public void sendLog(@NotNull LogRequest logRequest) {
        Intrinsics.checkParameterIsNotNull(logRequest, "logRequest");
        // The manager's outcome is not examined, so callers get no success signal for logs.
        this.apiManager.sendLog(logRequest);
    }

    @Override
    @NotNull
    public ConfigApiResponse fetchConfig(@NotNull ConfigApiRequest configApiRequest) {
        Intrinsics.checkParameterIsNotNull(configApiRequest, "configApiRequest");
        return this.responseParser.parseConfigResponse(this.apiManager.fetchConfig(configApiRequest));
    }

    @Override
    public boolean registerDevice(@NotNull DeviceAddRequest deviceAddRequest) {
        Intrinsics.checkParameterIsNotNull(deviceAddRequest, "deviceAddRequest");
        // Success is decided by the parser from the manager's result alone.
        return this.responseParser.isSuccessful(this.apiManager.registerDevice(deviceAddRequest));
    }

    @Override
    @NotNull
    public ReportAddResponse sendReport(@NotNull ReportAddRequest reportAddRequest) {
        Intrinsics.checkParameterIsNotNull(reportAddRequest, "reportAddRequest");
        return this.responseParser.parseStatusResponse(this.apiManager.sendReport(reportAddRequest));
    }
}
