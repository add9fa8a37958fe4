/*
 * Reduces an ApiResponse to an ApiResult by status code alone.
 */
package com.moengage.integrationverifier.internal.repository;

import com.moengage.core.internal.rest.ApiResponse;
import com.moengage.core.internal.rest.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Maps the result of network request.
 *
 *
 */

public final class ResultMapper {

  @NotNull
  public ApiResult mapResult(@Nullable ApiResponse apiResponse) {
    ApiResult result;
    // A missing response is reported as IO_EXCEPTION. Otherwise only code 200 counts as success,
    // so a 201 and a 404 both map to FAILURE.
    if (apiResponse == null) {
      result = ApiResult.IO_EXCEPTION;
    } else if (apiResponse.statusCode == 200) {
      result = ApiResult.SUCCESS;
    } else {
      result = ApiResult.FAILURE;
    }
    return result;
  }
}
