/*
 * Immutable token holder; CoreRepository turns a missing stored token into an empty string, so
 * fcmToken is never null.
 */
package com.moengage.core.internal.model;

import org.jetbrains.annotations.NotNull;

/**
 * The stored push token; empty when there is none.
 */
public final class PushTokens {
    @NotNull
    public final String fcmToken;

    public PushTokens(@NotNull String fcmToken) {
        this.fcmToken = fcmToken;
    }
}
