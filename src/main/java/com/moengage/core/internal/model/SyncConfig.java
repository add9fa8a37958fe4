/*
 * Immutable pair of sync interval and batch size; neither value is range-checked.
 */
package com.moengage.core.internal.model;

/**
 * How often and how much data is synced.
 */
public final class SyncConfig {
    public final long syncInterval;
    public final int batchSize;

    public SyncConfig(long syncInterval, int batchSize) {
        this.syncInterval = syncInterval;
        this.batchSize = batchSize;
    }
}
