/*
 * Declares, without implementing, a campaign store that callers insert a payload or raw bundle
 * into and later query or prune by campaign id or a day value; every behaviour comes from the
 * implementing class.
 */
package com.moengage.pushbase.internal.repository;

import android.os.Bundle;

import com.moengage.core.model.FeatureStatus;
import com.moengage.pushbase.template.CampaignPayload;

import org.jetbrains.annotations.NotNull;

public interface CampaignDao {

  long insertCampaign(@NotNull CampaignPayload pushPayload);

  int insertMessage(@NotNull Bundle pushPayload);

  int getDbVersion();

  boolean isCampaignShown(@NotNull String campaignId);

  void setSyncEnabled(boolean isSyncEnabled);

  long getLastSyncTime(@NotNull String campaignId);

  void deleteCampaign(int deleteDay);

  @NotNull
  FeatureStatus getFeatureStatus();
}
