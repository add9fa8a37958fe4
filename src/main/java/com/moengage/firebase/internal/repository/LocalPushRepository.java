/*
 * PushRepository backed by the SDK's storage layer: each method asks StorageProvider.INSTANCE for
 * a repository built from the held Context and SdkConfig, then reads or writes one value there.
 * Nothing is cached in this class, so every call sees the currently stored feature status, push
 * status and token.
 */
package com.moengage.firebase.internal.repository;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.storage.StorageProvider;
import com.moengage.core.model.FeatureStatus;

import org.jetbrains.annotations.NotNull;

public final class LocalPushRepository implements PushRepository {
    private final Context context;
    private final SdkConfig sdkConfig;

    public LocalPushRepository(@NotNull Context context, @NotNull SdkConfig sdkConfig) {
        this.context = context;
        this.sdkConfig = sdkConfig;
    }

    @NotNull
    @Override
    public FeatureStatus getFeatureStatus() {
        return StorageProvider.INSTANCE.getRepository(this.context, this.sdkConfig).getFeatureStatus();
    }

    @Override
    public boolean isPushEnabled() {
        // Reads only the isPushEnabled flag of the stored push status object.
        return StorageProvider.INSTANCE.getRepository(this.context, this.sdkConfig).getPushStatus().isPushEnabled;
    }

    @Override
    public void setToken(@NotNull String token) {
        // Writes under the "registration_id" key, which getToken() reads back through getPushTokens().fcmToken.
        StorageProvider.INSTANCE.getRepository(this.context, this.sdkConfig).putString("registration_id", token);
    }

    @NotNull
    @Override
    public String getToken() {
        return StorageProvider.INSTANCE.getRepository(this.context, this.sdkConfig).getPushTokens().fcmToken;
    }
}
