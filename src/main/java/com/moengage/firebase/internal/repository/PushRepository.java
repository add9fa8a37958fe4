package com.moengage.firebase.internal.repository;

import com.moengage.core.model.FeatureStatus;

import org.jetbrains.annotations.NotNull;

/**
 * Repository for accessing FCM related information
 */
public interface PushRepository {
    /**
     * Returns the status of the SDK features.
     *
     * @return status of the SDK features
     * @see FeatureStatus
     */
    @NotNull
    FeatureStatus getFeatureStatus();

    /**
     * Whether push notification is enabled or disabled.
     *
     * @return Boolean Push Notification is enabled or not
     */
    boolean isPushEnabled();

    /**
     * Saves the push notification token.
     */
    void setToken(@NotNull String token);

    /**
     * Method to get the push notification token.
     *
     * @return push notification token
     */
    @NotNull
    String getToken();
}
