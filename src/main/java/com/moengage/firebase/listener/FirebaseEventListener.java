package com.moengage.firebase.listener;

import com.google.firebase.messaging.RemoteMessage;
import com.moengage.core.internal.logger.Logger;

import org.jetbrains.annotations.NotNull;

/**
 * Listener for Firebase event related callbacks.
 *
 */
public class FirebaseEventListener {
    private final String tag = "FCM_5.1.01_FirebaseEventListener";

    /**
     * On token available.
     *
     * @param token the token
     */
    public void onTokenAvailable(@NotNull String token) {
        // Logs the whole token string.
        Logger.info(tag + " onTokenAvailable() : token: " + token);
    }

    /**
     * On a message received that was not sent by MoEngage.
     *
     * @param remoteMessage the remote message that was received.
     */
    public void onNonMoEngageMessageReceived(@NotNull RemoteMessage remoteMessage) {
        Logger.info(tag + " onNonMoEngageMessageReceived() : remoteMessage: " + remoteMessage);
    }
}
