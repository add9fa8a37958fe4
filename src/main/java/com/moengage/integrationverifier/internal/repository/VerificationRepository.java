/*
 * Front for the verification flow that delegates the LocalRepository and RemoteRepository methods
 * and adds registerDevice and unregisterDevice, which run the full sequence. Each of those two
 * checks that the SDK is enabled in stored feature status and that remote config has the app
 * enabled. It then builds its request from the local base request and sends it through the remote
 * repository. On SUCCESS it updates the stored registered flag and last registration time. Gate
 * refusals and caught exceptions are returned as a NetworkResult instead of being thrown.
 */
package com.moengage.integrationverifier.internal.repository;

import android.os.Build;

import com.moe.pushlibrary.models.GeoLocation;
import com.moengage.core.exceptions.NetworkRequestException;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.DeviceInfo;
import com.moengage.core.internal.remoteconfig.RemoteConfigManager;
import com.moengage.core.internal.rest.ApiResult;
import com.moengage.core.utils.StringUtils;
import com.moengage.core.model.FeatureStatus;
import com.moengage.integrationverifier.internal.models.NetworkResult;
import com.moengage.integrationverifier.internal.models.RegisterRequest;
import com.moengage.integrationverifier.internal.models.RequestType;
import com.moengage.integrationverifier.internal.models.UnregisterRequest;

import java.security.InvalidKeyException;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

/**
 * This repository serves as combined interface for both remote and local repositories.
 *
 *
 */

public final class VerificationRepository implements RemoteRepository, LocalRepository {

  @NotNull
  private final RemoteRepository remoteRepository;

  @NotNull
  private final LocalRepository localRepository;

  private final String logTag;

  public VerificationRepository( @NotNull RemoteRepository remoteRepository,  @NotNull LocalRepository localRepository){
    this.remoteRepository = remoteRepository;
    this.localRepository = localRepository;
    logTag = "IntVerify_VerificationRepository";
  }

  /**
   * The interface methods below delegate directly with no gating; only registerDevice and
   * unregisterDevice check SDK and account state.
   */
  @NotNull
  @Override public FeatureStatus getFeatureStatus() {
    return localRepository.getFeatureStatus();
  }

  @Override public void setLastRegistrationTime(long time) {
    localRepository.setLastRegistrationTime(time);
  }

  @Override @NotNull public DeviceInfo getBaseRequest() {
    return localRepository.getBaseRequest();
  }

  @Override public long getLastRegistrationTime() {
    return localRepository.getLastRegistrationTime();
  }

  @Override @NotNull  public ApiResult unregister(@NotNull UnregisterRequest request)
      throws NetworkRequestException, InvalidKeyException, JSONException {
    return remoteRepository.unregister(request);
  }

  @Override @NotNull public String getFcmToken() {
    return localRepository.getFcmToken();
  }

  @Override public boolean isRegistered() {
    return localRepository.isRegistered();
  }

  @Override @NotNull public ApiResult register(@NotNull RegisterRequest request)
      throws NetworkRequestException, InvalidKeyException, JSONException {
    return remoteRepository.register(request);
  }

  @Override public void setRegistered(boolean registered) {
    localRepository.setRegistered(registered);
  }

  /**
   * Registers the device for integration verification.
   */
  @NotNull public NetworkResult registerDevice() {
    try{
      // Feature status is read through this class's own delegate, which reaches local storage. A
      // disabled SDK ends the call before any network work and reports SOMETHING_WENT_WRONG, the
      // same value used for exceptions, so callers cannot tell the two apart from the result.
      if(!getFeatureStatus().getSdkEnabled()){
        Logger.verbose(logTag + " registerDevice() : SDK disabled");
        return new NetworkResult(RequestType.REGISTER_DEVICE, ApiResult.SOMETHING_WENT_WRONG);
      }
      // The second gate reads the remote config held by RemoteConfigManager and runs only once the
      // SDK check has passed.
      if(!RemoteConfigManager.INSTANCE.getConfig().isAppEnabled()){
        Logger.verbose(logTag + " registerDevice() : Account blocked will not make api call.");
        return new NetworkResult(RequestType.REGISTER_DEVICE, ApiResult.SOMETHING_WENT_WRONG);
      }

      DeviceInfo baseRequest = localRepository.getBaseRequest();

      // Location is always sent as 0.0, 0.0. Manufacturer and model come from the android.os.Build
      // constants of the running device.
      GeoLocation geoLocation = new GeoLocation(0.0, 0.0);
      String manufacturer = Build.MANUFACTURER;
      String pushId = localRepository.getFcmToken();
      String model = Build.MODEL;
      RegisterRequest request =
          new RegisterRequest(baseRequest, geoLocation, manufacturer, pushId, model);

      ApiResult result = remoteRepository.register(request);
      // Any other result, such as FAILURE or IO_EXCEPTION, leaves stored state untouched and is
      // passed back as is.
      if (result == ApiResult.SUCCESS) {
        // In this method the flag and timestamp are stored only after the remote call reports
        // SUCCESS.
        localRepository.setRegistered(true);
        localRepository.setLastRegistrationTime(StringUtils.getCurrentMillis());
      }
      return new NetworkResult(RequestType.REGISTER_DEVICE, result);
    }catch(Exception e){
      // Every Exception is caught, including the checked network, key and JSON exceptions from
      // register and any runtime error, so this method does not throw them. The error is logged
      // and mapped to SOMETHING_WENT_WRONG.
      Logger.error(logTag + " registerDevice() : ",e);
      return new NetworkResult(RequestType.REGISTER_DEVICE, ApiResult.SOMETHING_WENT_WRONG);
    }
  }

  /**
   * returns network request result
   */
  @NotNull public NetworkResult unregisterDevice() {
    try {
      if(!getFeatureStatus().getSdkEnabled()){
        Logger.verbose(logTag + " unregisterDevice() : SDK disabled");
        return new NetworkResult(RequestType.UNREGISTER_DEVICE, ApiResult.SOMETHING_WENT_WRONG);
      }
      if(!RemoteConfigManager.INSTANCE.getConfig().isAppEnabled()){
        Logger.verbose(logTag + " unregisterDevice() : Account blocked will not make api call.");
        return new NetworkResult(RequestType.UNREGISTER_DEVICE, ApiResult.SOMETHING_WENT_WRONG);
      }

      UnregisterRequest request = new UnregisterRequest(localRepository.getBaseRequest());
      ApiResult result = remoteRepository.unregister(request);
      if (result == ApiResult.SUCCESS) {
        // Success resets local state to its unregistered form: the flag becomes false and the
        // registration time 0.
        localRepository.setRegistered(false);
        localRepository.setLastRegistrationTime(0);
      }
      return new NetworkResult(RequestType.UNREGISTER_DEVICE, result);
    } catch (Exception e) {
      // Failures here are logged at warn level rather than error, but are otherwise handled the
      // same way as in registerDevice.
      Logger.warn(logTag + " unregisterDevice() : ", e);
      return new NetworkResult(RequestType.UNREGISTER_DEVICE, ApiResult.SOMETHING_WENT_WRONG);
    }
  }
}
