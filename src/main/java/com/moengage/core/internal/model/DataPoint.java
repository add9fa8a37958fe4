/*
 * Immutable data point whose details are JSON kept as a String, so callers parse it to reach any
 * field; the row id and time are plain longs with no checks.
 */
package com.moengage.core.internal.model;

import org.jetbrains.annotations.NotNull;

/**
 * A tracked data point: its row id (-1 when not stored), time and JSON details.
 */
public final class DataPoint {
    private final long id;
    private final long time;
    @NotNull
    private final String details;

    public DataPoint(long id, long time, @NotNull String details) {
        this.id = id;
        this.time = time;
        this.details = details;
    }

    public long getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    @NotNull
    public String getDetails() {
        return details;
    }
}
