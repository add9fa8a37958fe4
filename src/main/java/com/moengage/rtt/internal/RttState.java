/*
 * Process-wide singleton holding whether a sync has finished; the flag is volatile, so other
 * threads see each write.
 */
package com.moengage.rtt.internal;

/**
 * In-memory state of the real-time trigger module.
 */
public final class RttState {
    public static final RttState INSTANCE = new RttState();

    private volatile boolean isSyncDone;

    private RttState() {
    }

    public final void setSyncDone(boolean isSyncDone) {
        this.isSyncDone = isSyncDone;
    }
}
