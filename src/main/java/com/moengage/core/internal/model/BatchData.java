/*
 * Immutable pairing of a storage row id with the JSON payload of a batch; getPayload returns the
 * object itself, so a caller's changes to it show through.
 */
package com.moengage.core.internal.model;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * A batch of data points ready to send; id -1 when not stored yet.
 */
public final class BatchData {
    private final long id;
    @NotNull
    private final JSONObject payload;

    public BatchData(long id, @NotNull JSONObject payload) {
        this.id = id;
        this.payload = payload;
    }

    public long getId() {
        return id;
    }

    @NotNull
    public JSONObject getPayload() {
        return payload;
    }
}
