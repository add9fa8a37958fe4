/*
 * Base for background work: a subclass does its work in execute and returns a TaskResult, names
 * itself through getTaskTag and reports through isRetryable whether it is retryable.
 */
package com.moengage.core.internal.executor;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * A unit of background work.
 */
public abstract class Task {
    @NotNull
    protected final Context context;
    @NotNull
    protected TaskResult taskResult;

    public Task(@NotNull Context context) {
        this.context = context;
        // Starts as a failure, so a subclass that never replaces taskResult holds a false result.
        this.taskResult = new TaskResult(false);
    }

    @NotNull
    public abstract TaskResult execute();

    @NotNull
    public abstract String getTaskTag();

    public abstract boolean isRetryable();
}
