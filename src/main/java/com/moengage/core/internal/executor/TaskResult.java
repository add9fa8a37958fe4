/*
 * Immutable success flag; each Task starts out holding a false one.
 */
package com.moengage.core.internal.executor;

/**
 * What a {@link Task} hands back when it has run.
 */
public final class TaskResult {
    public final boolean isSuccess;

    public TaskResult(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
