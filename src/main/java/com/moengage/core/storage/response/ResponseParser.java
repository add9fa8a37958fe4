/*
 * Turns raw API responses into result objects for the config and report-add calls. The config
 * parse and isSuccessful accept only status 200. The report-add parse also accepts an alternate
 * success code. A null response counts as failure, not as an error.
 */
package com.moengage.core.storage.response;

import com.moengage.core.internal.ApiConstants;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.ResponseData;
import com.moengage.core.internal.model.network.ConfigApiResponse;
import com.moengage.core.internal.model.network.ReportAddResponse;
import com.moengage.core.internal.rest.ApiResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResponseParser {

    private final String tag = "Core_ResponseParser";

    @NotNull
    public final ConfigApiResponse parseConfigResponse(@Nullable ApiResponse apiResponse) {
        try {
            if (apiResponse != null && apiResponse.statusCode == 200) {
                // A 200 with a null or empty body still fails, since there is nothing to wrap. Any
                // exception while building the result is logged and also reported as failure.
                if (!(apiResponse.responseBody == null || apiResponse.responseBody.isEmpty())) {
                    return new ConfigApiResponse(true, new ResponseData(apiResponse.responseBody));
                }
            }
            return new ConfigApiResponse(false, null);
        } catch (Exception e) {
            Logger.error(this.tag + " parseConfigApiResponse() : ", e);
            return new ConfigApiResponse(false, null);
        }
    }

    public final boolean isSuccessful(@Nullable ApiResponse apiResponse) {
        return apiResponse != null && apiResponse.statusCode == 200;
    }

    @NotNull
    public final ReportAddResponse parseStatusResponse(@Nullable ApiResponse apiResponse) {
        if (apiResponse != null) {
            int statusCode = apiResponse.statusCode;
            // Either code counts as success here. A 200 response alone passes isSuccessful.
            if (statusCode == 200 || statusCode == ApiConstants.ALTERNATE_SUCCESS_CODE) {
                return new ReportAddResponse(true);
            }
        }
        return new ReportAddResponse(false);
    }
}
