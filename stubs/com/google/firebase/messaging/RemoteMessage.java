package com.google.firebase.messaging;

import java.util.Map;

/**
 * Stand-in for Firebase's RemoteMessage (Firebase is not part of this build): a message holding a
 * data map.
 */
public final class RemoteMessage {
    private final Map<String, String> data;

    /**
     * The data map is stored as given and is visible only through toString. Firebase's
     * RemoteMessage is built from a Bundle and returns its data through getData.
     */
    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RemoteMessage(data=" + data + ")";
    }
}
