/*
 * A single-method callback, so it can be implemented with a lambda.
 */
package com.moengage.core.internal.model;

import org.jetbrains.annotations.NotNull;

/**
 * Told when a scheduled job has finished its work.
 */
public interface OnJobCompleteListener {
    void jobComplete(@NotNull JobInfo jobInfo);
}
