/*
 * A DeviceInfo that also carries the location, manufacturer, push id and model for a device
 * registration call. It is built from an existing DeviceInfo, which goes both to the superclass
 * constructor and into a field. ApiManager.registerDevice reads the inherited defaultParams and
 * appId plus the four extra getters to form the request body. Equality, hash and toString use the
 * wrapped DeviceInfo plus the four extra fields.
 */
package com.moengage.integrationverifier.internal.models;

import com.moe.pushlibrary.models.GeoLocation;

import com.moengage.core.internal.model.DeviceInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Internal class. Used by IV for register requests.
 *
 *
 */
public final class RegisterRequest extends DeviceInfo {

  @NotNull
  private final DeviceInfo request;

  @NotNull
  private final GeoLocation location;

  @NotNull
  private final String manufacturer;

  @NotNull
  private final String pushId;

  @NotNull
  private final String model;

  public RegisterRequest(@NotNull DeviceInfo request,
      @NotNull GeoLocation location, @NotNull String manufacturer, @NotNull String pushId,
      @NotNull String model) {
    // The superclass is set up from the same DeviceInfo that is kept in request. equals, hashCode
    // and toString look only at request and the four fields below, never at inherited state.
    super(request);
    this.request = request;
    this.location = location;
    this.manufacturer = manufacturer;
    this.pushId = pushId;
    this.model = model;
  }

  @NotNull public GeoLocation getLocation() {
    return location;
  }

  @NotNull public String getManufacturer() {
    return manufacturer;
  }

  @NotNull public String getModel() {
    return model;
  }

  @NotNull public String getPushId() {
    return pushId;
  }

  @Override public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof RegisterRequest) {
      final RegisterRequest other = (RegisterRequest) obj;

      return Intrinsics.areEqual(request, other.request)
          && Intrinsics.areEqual(location, other.location)
          && Intrinsics.areEqual(manufacturer, other.manufacturer)
          && Intrinsics.areEqual(pushId, other.pushId)
          && Intrinsics.areEqual(model, other.model);
    }
    return false;
  }

  @Override public int hashCode() {
    // Standard 31-multiplier hash that chains the five fields in the same order equals compares
    // them.
    int result = request != null ? request.hashCode() : 0;
    result = 31 * result + (location != null ? location.hashCode() : 0);
    result = 31 * result + (manufacturer != null ? manufacturer.hashCode() : 0);
    result = 31 * result + (pushId != null ? pushId.hashCode() : 0);
    result = 31 * result + (model != null ? model.hashCode() : 0);
    return result;
  }

  @NotNull @Override public String toString() {
    return "RegisterRequest(request=" + request + ", location=" + location + ", manufacturer="
        + manufacturer + ", pushId=" + pushId + ", model=" + model + ")";
  }
}
