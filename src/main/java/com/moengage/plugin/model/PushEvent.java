/*
 * Immutable pairing of an event type with its payload; EventEmitter turns it into one channel
 * call.
 */
package com.moengage.plugin.model;

import org.jetbrains.annotations.NotNull;

/**
 * A push event and its payload.
 */
public final class PushEvent {
    @NotNull
    public final EventType eventType;
    @NotNull
    public final PushPayload payload;

    public PushEvent(@NotNull EventType eventType, @NotNull PushPayload payload) {
        this.eventType = eventType;
        this.payload = payload;
    }
}
