/*
 * Holds the payload map as given; the map is not copied, so later changes to it show here.
 */
package com.moengage.plugin.model;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * A push payload as handed to the Dart side.
 */
public final class PushPayload {
    @NotNull
    public final Map<String, Object> data;

    public PushPayload(@NotNull Map<String, Object> data) {
        this.data = data;
    }
}
