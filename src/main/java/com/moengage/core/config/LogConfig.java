/*
 * Immutable settings whose level MoEngage.initialise passes to Logger.setLogLevel, where a message
 * is printed only if its own rank is at or below this level.
 */
package com.moengage.core.config;

/**
 * Log level (1 error to 5 verbose) and whether logs show in release builds.
 */
public final class LogConfig {
    public final int level;
    public final boolean isEnabledForReleaseBuild;

    public LogConfig(int level, boolean isEnabledForReleaseBuild) {
        this.level = level;
        this.isEnabledForReleaseBuild = isEnabledForReleaseBuild;
    }

    @Override
    public String toString() {
        return "LogConfig(level=" + level + ", isEnabledForReleaseBuild=" + isEnabledForReleaseBuild + ")";
    }
}
