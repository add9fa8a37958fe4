/*
 * A DeviceInfo wrapper used as the body source for the unregister call. It adds no fields beyond
 * the DeviceInfo it is built from, which is passed to the superclass constructor and also kept for
 * equality.
 */
package com.moengage.integrationverifier.internal.models;

import com.moengage.core.internal.model.DeviceInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Internal class. Used by IV for unregister requests.
 *
 *
 */

public final class UnregisterRequest extends DeviceInfo {

  @NotNull
  private final DeviceInfo request;

  public UnregisterRequest(@NotNull DeviceInfo request) {
    super(request);
    this.request = request;
  }

  @Override public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof UnregisterRequest) {
      final UnregisterRequest other = (UnregisterRequest) obj;
      // Equality and hash depend only on the wrapped DeviceInfo, so two requests built from equal
      // DeviceInfo objects are equal.
      return Intrinsics.areEqual(request, other.request);
    }
    return false;
  }

  @Override public int hashCode() {
    return request != null ? request.hashCode() : 0;
  }

  @NotNull @Override public String toString() {
    return "UnregisterRequest(request=" + request + ")";
  }
}
