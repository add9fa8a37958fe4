/*
 * Implements LocalRepository by looking up the core storage repository through StorageProvider for
 * the held Context and SdkConfig on every call, then reading or writing one value. No value is
 * cached in this class. The base request is the one exception: it comes from
 * RestUtils.getBaseRequest instead of storage.
 */
package com.moengage.integrationverifier.internal.repository;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.model.DeviceInfo;
import com.moengage.core.internal.storage.StorageProvider;
import com.moengage.core.internal.utils.RestUtils;
import com.moengage.core.model.FeatureStatus;

import org.jetbrains.annotations.NotNull;

/**
 * Implementation class for {@link LocalRepository}.
 *
 *
 */

public final class LocalRepositoryImpl implements LocalRepository{

  @NotNull
  private final Context context;

  @NotNull
  private final SdkConfig sdkConfig;

  public LocalRepositoryImpl(@NotNull Context context,
      @NotNull SdkConfig sdkConfig) {
    this.context = context;
    this.sdkConfig = sdkConfig;
  }

  @NotNull @Override public FeatureStatus getFeatureStatus() {
    return StorageProvider.INSTANCE.getRepository(context, sdkConfig)
        .getFeatureStatus();
  }

  @Override public void setLastRegistrationTime(long time) {
    StorageProvider.INSTANCE.getRepository(context, sdkConfig)
        .storeVerificationRegistrationTime(time);
  }

  @Override @NotNull public DeviceInfo getBaseRequest() {
    return RestUtils.getBaseRequest(context);
  }

  @Override public long getLastRegistrationTime() {
    // Reads back whatever setLastRegistrationTime last stored. VerificationRepository writes the
    // current time in milliseconds when registration succeeds and 0 when unregistration succeeds.
    return StorageProvider.INSTANCE.getRepository(context, sdkConfig)
        .getVerificationRegistrationTime();
  }

  @Override @NotNull public String getFcmToken() {
    // Only the FCM entry of the stored push tokens is returned.
    return StorageProvider.INSTANCE.getRepository(context, sdkConfig)
        .getPushTokens().fcmToken;
  }

  @Override public boolean isRegistered() {
    return StorageProvider.INSTANCE.getRepository(context, sdkConfig)
        .isDeviceRegisteredForVerification();
  }

  @Override public void setRegistered(boolean registered) {
    StorageProvider.INSTANCE.getRepository(context, sdkConfig)
        .storeDeviceRegisteredForVerification(registered);
  }
}
