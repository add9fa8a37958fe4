/*
 * Contract for the two verification network calls, each taking its request model and reporting an
 * ApiResult. The checked exceptions are those ApiManager can throw while building or sending the
 * body, and they are passed straight through to the caller.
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
 * Remote data access for integration verification.
 *
 *
 */

public interface RemoteRepository {

  @NotNull
  ApiResult register(@NotNull RegisterRequest request)
      throws NetworkRequestException, InvalidKeyException, JSONException;

  @NotNull
  ApiResult unregister(@NotNull UnregisterRequest request)
      throws NetworkRequestException, InvalidKeyException, JSONException;
}
