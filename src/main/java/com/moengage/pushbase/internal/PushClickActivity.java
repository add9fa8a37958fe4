/*
 * Short-lived activity with no UI of its own; it exists only to pass a notification tap on.
 */
package com.moengage.pushbase.internal;

import android.app.Activity;
import android.os.Bundle;

import com.moengage.core.internal.logger.Logger;
import com.moengage.pushbase.PushHelper;

import org.jetbrains.annotations.Nullable;

/**
 * Opened by a tap on a push notification: hands the push payload to the registered
 * PushMessageListener and finishes.
 */
public final class PushClickActivity extends Activity {
  private final String tag = "PushBase_PushClickActivity";

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      Bundle payload = getIntent().getExtras();
      // No extras means there is nothing to redirect, so the activity just closes.
      if (payload != null) {
        PushHelper.getInstance().getMessageListener().onHandleRedirection(this, payload);
      }
    } catch (Exception e) {
      Logger.error(tag + " onCreate() : ", e);
    }
    // Called after the try, so the activity finishes whether the listener ran, was skipped or
    // threw.
    finish();
  }
}
