/*
 * Static logger shared by the SDK. MoEngage.initialise sets the level, and each method prints only
 * when the level is at least that method's rank. At INFO, the starting level, verbose and debug
 * are dropped while info, warn and error go to android.util.Log under one tag.
 */
package com.moengage.core.internal.logger;

import android.util.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * SDK log on android.util.Log; messages above the configured level are dropped.
 */
public final class Logger {
    public static final int ERROR = 1;
    public static final int WARN = 2;
    public static final int INFO = 3;
    public static final int DEBUG = 4;
    public static final int VERBOSE = 5;

    private static final String TAG = "MoEngage";

    private static int logLevel = INFO;

    private Logger() {
    }

    /**
     * There is no range check: a level of 0 or below silences even errors, and 5 or more prints
     * everything.
     */
    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void verbose(@NotNull String message) {
        if (logLevel >= VERBOSE) Log.v(TAG, message);
    }

    public static void debug(@NotNull String message) {
        if (logLevel >= DEBUG) Log.d(TAG, message);
    }

    public static void info(@NotNull String message) {
        if (logLevel >= INFO) Log.i(TAG, message);
    }

    public static void warn(@NotNull String message, @Nullable Throwable throwable) {
        if (logLevel >= WARN) Log.w(TAG, message, throwable);
    }

    public static void error(@NotNull String message, @Nullable Throwable throwable) {
        if (logLevel >= ERROR) Log.e(TAG, message, throwable);
    }
}
