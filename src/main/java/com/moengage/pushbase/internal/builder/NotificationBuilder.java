/*
 * Turns a campaign's bundle into an Android Notification: title, message and summary are read into
 * a TextContent, small icon and colour come from the global SdkConfig notification settings, and a
 * tap launches the stored intent. The builder passed in is filled and built in one chain.
 */
package com.moengage.pushbase.internal.builder;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.moengage.core.SdkConfig;
import com.moengage.core.config.NotificationConfig;
import com.moengage.pushbase.template.CampaignPayload;

import org.jetbrains.annotations.NotNull;

public class NotificationBuilder {
  private static final String KEY_TITLE = "gcm_title";
  private static final String KEY_MESSAGE = "gcm_alert";
  private static final String KEY_SUMMARY = "gcm_subtext";
  @NotNull private final CampaignPayload campaignPayload;
  @NotNull private final NotificationCompat.Builder builder;
  @NotNull private final Intent intent;

  public NotificationBuilder(CampaignPayload campaignPayload, NotificationCompat.Builder builder,
      Intent intent, int campaignType) {
    this.campaignPayload = campaignPayload;
    this.builder = builder;
    this.intent = intent;
  }

  /**
   * The notification with the payload's text, the configured small icon and colour, and a tap
   * that opens the intent.
   */
  @NotNull
  public final Notification build(@NotNull Context context) {
    Bundle payload = campaignPayload.payload;
    // getString with a default gives an empty string when a key is absent, so a payload lacking
    // gcm_title still builds, just with a blank title.
    TextContent text = new TextContent(payload.getString(KEY_TITLE, ""),
        payload.getString(KEY_MESSAGE, ""), payload.getString(KEY_SUMMARY, ""));
    NotificationConfig config = SdkConfig.getConfig().notificationConfig;
    // The campaign id's hash is the request code, so builds for the same campaign reuse one
    // PendingIntent and FLAG_UPDATE_CURRENT replaces its extras with the newer intent's.
    PendingIntent contentIntent = PendingIntent.getActivity(context,
        campaignPayload.campaignId.hashCode(), intent,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    return builder.setSmallIcon(config.smallIcon)
        .setColor(context.getResources().getColor(config.notificationColor))
        .setContentTitle(text.getTitle())
        .setContentText(text.getMessage())
        .setSubText(text.getSummary())
        .setContentIntent(contentIntent)
        .setAutoCancel(true)
        .build();
  }
}
