/*
 * Immutable pair of flags; CoreRepository builds it from stored values, defaulting to push enabled
 * and sync not paused.
 */
package com.moengage.core.internal.model;

/**
 * Whether push is enabled and whether push amplification sync is paused.
 */
public final class PushStatus {
    public final boolean isPushEnabled;
    public final boolean isSyncPaused;

    public PushStatus(boolean isPushEnabled, boolean isSyncPaused) {
        this.isPushEnabled = isPushEnabled;
        this.isSyncPaused = isSyncPaused;
    }
}
