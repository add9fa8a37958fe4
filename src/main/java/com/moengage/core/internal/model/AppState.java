/*
 * Enum with just two values, so a switch over FOREGROUND and BACKGROUND covers every case.
 */
package com.moengage.core.internal.model;

/**
 * Whether the app is in the foreground.
 */
public enum AppState {
    FOREGROUND,
    BACKGROUND
}
