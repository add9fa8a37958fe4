package com.moengage.pushbase.internal.builder;

import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.moengage.pushbase.template.CampaignPayload;

public class NotificationBuilder {
  public NotificationBuilder(CampaignPayload campaignPayload, NotificationCompat.Builder builder,
      Intent intent, int campaignType) {
  }
}
