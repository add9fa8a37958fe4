/*
 * Pulls push amplification campaigns through a repository that joins a local and a remote source.
 * Each campaign is then handed to PushHelper, so it is shown like a normal push. Each campaign
 * arrives as a map of strings and is copied key by key into a Bundle, the form handlePushPayload
 * takes. A failed or empty response ends the sync without any error.
 */
package com.moengage.pushamp.internal;

import android.content.Context;
import android.os.Bundle;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.logger.Logger;
import com.moengage.pushamp.internal.repository.PushAmpRepository;
import com.moengage.pushamp.internal.repository.local.LocalRepositoryImpl;
import com.moengage.pushamp.internal.repository.remote.RemoteRepositoryImpl;
import com.moengage.pushamp.internal.repository.response.CampaignResponse;
import com.moengage.pushamp.internal.repository.response.SyncRequest;
import com.moengage.pushbase.PushHelper;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Fetches the push amplification campaigns and shows each as a push.
 */
public final class PushAmpController {
    private final String tag = "PushAmp_3.2.00_PushAmpController";

    @NotNull
    public final PushAmpRepository repository;

    /**
     * PushAmpInstanceProvider creates these, one per app id, and passes the application context.
     */
    PushAmpController(@NotNull Context context, @NotNull SdkConfig config) {
        this.repository = new PushAmpRepository(new LocalRepositoryImpl(context, config), new RemoteRepositoryImpl(), config);
    }

    public void syncCampaigns(@NotNull Context context, @NotNull SyncRequest request) {
        CampaignResponse response = repository.fetchCampaigns(request);
        // A failure flag or a null list both mean there is nothing to show; an empty list just
        // loops zero times.
        if (!response.success || response.campaigns == null) {
            return;
        }
        Logger.verbose(tag + " syncCampaigns() : campaigns: " + response.campaigns.size());
        for (Map<String, String> campaign : response.campaigns) {
            Bundle payload = new Bundle();
            for (Map.Entry<String, String> entry : campaign.entrySet()) {
                payload.putString(entry.getKey(), entry.getValue());
            }
            // Campaigns are shown one after another on the calling thread. handlePushPayload logs
            // and swallows its own errors, so one bad campaign does not stop the rest.
            PushHelper.getInstance().handlePushPayload(context, payload);
        }
    }
}
