/*
 * Contract for the locally stored verification state, namely the registered flag and the last
 * registration time, plus read access to feature status, the base device request and the FCM push
 * token.
 */
package com.moengage.integrationverifier.internal.repository;

import com.moengage.core.internal.model.DeviceInfo;
import com.moengage.core.model.FeatureStatus;

import org.jetbrains.annotations.NotNull;

/**
 * Local data access for integration verification.
 *
 *
 */
public interface LocalRepository {

  @NotNull
  public FeatureStatus getFeatureStatus();

  public void setLastRegistrationTime(long time);

  @NotNull
  public DeviceInfo getBaseRequest();

  public long getLastRegistrationTime();

  @NotNull
  public String getFcmToken();

  public boolean isRegistered();

  public void setRegistered(boolean registered);
}
