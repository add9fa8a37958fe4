/*
 * Immutable snapshot of server flags with getters only; RemoteConfigManager swaps whole snapshots
 * rather than editing fields, so a reader holding one keeps a consistent set.
 */
package com.moengage.core.internal.remoteconfig;

/**
 * Account and feature flags from the server's config.
 */
public final class RemoteConfig {
    private final boolean isAppEnabled;
    private final boolean isPushAmpEnabled;
    private final boolean isRttEnabled;
    private final long lastUpdatedTime;

    /**
     * The flags are stored as given; RemoteConfigManager's starting value passes true for all
     * three and 0 for lastUpdatedTime.
     */
    public RemoteConfig(boolean isAppEnabled, boolean isPushAmpEnabled, boolean isRttEnabled, long lastUpdatedTime) {
        this.isAppEnabled = isAppEnabled;
        this.isPushAmpEnabled = isPushAmpEnabled;
        this.isRttEnabled = isRttEnabled;
        this.lastUpdatedTime = lastUpdatedTime;
    }

    public boolean isAppEnabled() {
        return isAppEnabled;
    }

    public boolean isPushAmpEnabled() {
        return isPushAmpEnabled;
    }

    public boolean isRttEnabled() {
        return isRttEnabled;
    }

    public long getLastUpdatedTime() {
        return lastUpdatedTime;
    }
}
