/*
 * Serialises a Bundle to JSON text; PushHelper uses it to log push payloads.
 */
package com.moengage.pushbase.internal;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationUtils {
  private NotificationUtils() {
  }

  /**
   * The bundle's keys and values as JSON text.
   */
  @NotNull
  public static String convertBundleToJsonString(@NotNull Bundle bundle) {
    Intrinsics.checkParameterIsNotNull(bundle, "bundle");
    Map<String, Object> values = new HashMap<>();
    for (String key : bundle.keySet()) {
      // bundle.get returns each raw value whatever its type, and JSONObject wraps it. Key order in
      // the output is not fixed, since a HashMap is used.
      values.put(key, bundle.get(key));
    }
    return new JSONObject(values).toString();
  }
}
