/*
 * Immutable value pairing the verification call that was made with the ApiResult it ended in.
 * VerificationRepository builds one for every outcome of registerDevice and unregisterDevice,
 * including refused and failed calls. Equality and hash cover both fields, so two results match
 * only when both the request type and the result match.
 */
package com.moengage.integrationverifier.internal.models;

import com.moengage.core.internal.rest.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Internal class. Used by IV to hold the result of a network operation.
 *
 *
 */
public final class NetworkResult {

  @NotNull
  private final RequestType requestType;

  @NotNull
  private final ApiResult apiResult;

  public NetworkResult(@NotNull RequestType requestType,
      @NotNull ApiResult apiResult) {
    this.requestType = requestType;
    this.apiResult = apiResult;
  }

  @NotNull public ApiResult getApiResult() {
    return apiResult;
  }

  @NotNull public RequestType getRequestType() {
    return requestType;
  }

  @Override public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof NetworkResult) {
      final NetworkResult other = (NetworkResult) obj;
      // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so the
      // comparison tolerates nulls.
      return Intrinsics.areEqual(requestType, other.requestType)
          && Intrinsics.areEqual(apiResult, other.apiResult);
    }
    return false;
  }

  @Override public int hashCode() {
    int result = requestType != null ? requestType.hashCode() : 0;
    result = 31 * result + (apiResult != null ? apiResult.hashCode() : 0);
    return result;
  }

  @NotNull @Override public String toString() {
    return "NetworkResult(requestType=" + requestType + ", apiResult=" + apiResult + ")";
  }
}
