/*
 * Carries out RemoteRepository by sending each request through ApiManager and turning the nullable
 * ApiResponse into an ApiResult with a ResultMapper that this class creates itself. Exceptions
 * from ApiManager are not caught here; they reach VerificationRepository, whose registerDevice and
 * unregisterDevice catch them.
 */
package com.moengage.integrationverifier.internal.repository;

import com.moengage.core.exceptions.NetworkRequestException;
import com.moengage.core.internal.rest.ApiResult;
import com.moengage.integrationverifier.internal.models.RegisterRequest;
import com.moengage.integrationverifier.internal.models.UnregisterRequest;

import java.security.InvalidKeyException;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

/**
 * Implementation class for {@link RemoteRepository}.
 *
 *
 */

public final class RemoteRepositoryImpl implements RemoteRepository{

  @NotNull
  private final ApiManager apiManager;

  @NotNull
  private final ResultMapper resultMapper;

  public RemoteRepositoryImpl(@NotNull ApiManager apiManager) {
    this.apiManager = apiManager;
    this.resultMapper = new ResultMapper();
  }

  @NotNull @Override
  public ApiResult unregister(@NotNull UnregisterRequest request)
      throws NetworkRequestException, InvalidKeyException, JSONException {
    // Mapping happens after the call returns, so a thrown exception skips it entirely.
    return resultMapper.mapResult(apiManager.unregisterDevice(request));
  }

  @NotNull @Override
  public ApiResult register(@NotNull RegisterRequest request)
      throws NetworkRequestException, InvalidKeyException, JSONException {
    return resultMapper.mapResult(apiManager.registerDevice(request));
  }
}
