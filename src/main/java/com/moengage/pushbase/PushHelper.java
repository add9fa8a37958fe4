/*
 * Singleton that turns a push payload Bundle into a posted notification and keeps the listener
 * that gets its clicks. handlePushPayload reads the campaign id, tag and expiry from the bundle
 * and makes sure the notification channel exists. It then posts a notification whose tap opens
 * PushClickActivity with the same bundle as extras, and that activity calls the listener kept
 * here. Errors are logged, not thrown to the caller.
 */
package com.moengage.pushbase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.moengage.core.internal.logger.Logger;
import com.moengage.pushbase.internal.NotificationUtils;
import com.moengage.pushbase.internal.PushClickActivity;
import com.moengage.pushbase.internal.builder.NotificationBuilder;
import com.moengage.pushbase.template.CampaignPayload;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows push notifications and keeps the listener their clicks go to.
 */
public final class PushHelper {
  private static final String TAG = "PushBase_PushHelper";
  private static final String KEY_CAMPAIGN_ID = "gcm_campaign_id";
  private static final String KEY_CAMPAIGN_TAG = "gcm_campaign_tag";
  // Expiry time in milliseconds, as text.
  private static final String KEY_EXPIRY_TIME = "gcm_expiry_time";
  private static final String CHANNEL_ID = "push_default_channel";
  private static final PushHelper instance = new PushHelper();
  /**
   * Starts as the default listener, so a click always has a handler; setMessageListener replaces
   * it for all later clicks.
   */
  @NotNull private PushMessageListener messageListener = new PushMessageListener();

  private PushHelper() {
  }

  @NotNull
  public static PushHelper getInstance() {
    return instance;
  }

  public final void setMessageListener(@NotNull PushMessageListener messageListener) {
    Intrinsics.checkParameterIsNotNull(messageListener, "messageListener");
    this.messageListener = messageListener;
  }

  @NotNull
  public final PushMessageListener getMessageListener() {
    return messageListener;
  }

  /**
   * Shows the push payload as a notification; tapping it hands the payload to the listener.
   */
  public final void handlePushPayload(@NotNull Context context, @NotNull Bundle payload) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(payload, "payload");
    try {
      Logger.verbose(TAG + " handlePushPayload() : payload: "
          + NotificationUtils.convertBundleToJsonString(payload));
      // Missing keys fall back to defaults: no id gives an empty id, no tag gives "general" and no
      // expiry gives 0. A non-numeric expiry makes parseLong throw; the catch below logs it, and
      // no notification is shown.
      CampaignPayload campaign = new CampaignPayload(payload.getString(KEY_CAMPAIGN_ID, ""),
          payload.getString(KEY_CAMPAIGN_TAG, "general"), payload,
          Long.parseLong(payload.getString(KEY_EXPIRY_TIME, "0")));
      NotificationManager manager =
          (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      // Channels exist only from API 26. Creating one again with an existing id does not fail, so
      // this can run on every push.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "General",
            NotificationManager.IMPORTANCE_DEFAULT));
      }
      Intent intent = new Intent(context, PushClickActivity.class).putExtras(payload);
      // The notification id is the hash of the campaign id, so a second push with the same
      // campaign id replaces the first instead of adding another.
      manager.notify(campaign.campaignId.hashCode(), new NotificationBuilder(campaign,
          new NotificationCompat.Builder(context, CHANNEL_ID), intent, 0).build(context));
    } catch (Exception e) {
      Logger.error(TAG + " handlePushPayload() : ", e);
    }
  }
}
