/*
 * Each constant carries the name of the channel method that delivers it. Only push clicks exist,
 * delivered as onPushClick.
 */
package com.moengage.plugin.model;

import org.jetbrains.annotations.NotNull;

/**
 * Events handed to the Dart side, each with the channel method that carries it.
 */
public enum EventType {
    PUSH_CLICKED("onPushClick");

    @NotNull
    public final String methodName;

    EventType(@NotNull String methodName) {
        this.methodName = methodName;
    }
}
