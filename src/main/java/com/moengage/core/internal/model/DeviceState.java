/*
 * Immutable holder of the device's opt-out flag, set once in the constructor.
 */
package com.moengage.core.internal.model;

/**
 * Tracking state of the device.
 */
public final class DeviceState {
    public final boolean isTrackingOptedOut;

    public DeviceState(boolean isTrackingOptedOut) {
        this.isTrackingOptedOut = isTrackingOptedOut;
    }
}
