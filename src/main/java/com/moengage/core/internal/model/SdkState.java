/*
 * Immutable holder of the SDK-enabled flag, set once in the constructor.
 */
package com.moengage.core.internal.model;

/**
 * Whether the SDK is enabled.
 */
public final class SdkState {
    public final boolean isEnabled;

    public SdkState(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}
