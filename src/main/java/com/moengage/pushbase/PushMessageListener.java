/*
 * Open for subclassing: an instance passed to PushHelper.setMessageListener replaces the default
 * redirect below for later clicks.
 */
package com.moengage.pushbase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.moengage.core.internal.logger.Logger;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles push clicks; by default a click opens the app's launch activity with the payload.
 */
public class PushMessageListener {
  private final String tag = "PushBase_PushMessageListener";

  public void onHandleRedirection(@NotNull Activity activity, @NotNull Bundle payload) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    Intrinsics.checkParameterIsNotNull(payload, "payload");
    // getLaunchIntentForPackage returns null when the app has no launcher activity; in that case
    // the click is only logged.
    Intent intent =
        activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
    if (intent == null) {
      Logger.warn(tag + " onHandleRedirection() : no launch activity", null);
      return;
    }
    // The whole payload goes into the intent extras, so the launched activity can read it.
    intent.putExtras(payload);
    activity.startActivity(intent);
  }
}
