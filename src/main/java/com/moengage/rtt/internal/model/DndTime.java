/*
 * Immutable pair of do-not-disturb bounds, kept as the raw strings received; nothing here parses
 * them. RemoteRepositoryImpl fills it with optString, so a missing key gives "".
 * LocalRepositoryImpl stores both strings in preferences and reads "" back when they are absent.
 */
package com.moengage.rtt.internal.model;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * The do-not-disturb window, as the server sends it (for example "22:00" to "08:00"); empty when
 * none was sent.
 */
public final class DndTime {
    @NotNull
    private final String start;
    @NotNull
    private final String end;

    public DndTime(@NotNull String start, @NotNull String end) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");
        this.start = start;
        this.end = end;
    }

    @NotNull
    public final String getStart() {
        return this.start;
    }

    @NotNull
    public final String getEnd() {
        return this.end;
    }

    @Override
    @NotNull
    public String toString() {
        return "DndTime(start=" + this.start + ", end=" + this.end + ")";
    }
}
