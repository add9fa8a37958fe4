/*
 * Wraps the OnJobCompleteListener whose jobComplete takes a JobInfo, so whoever holds this object
 * can pass it back when the job ends.
 */
package com.moengage.core.internal.model;

import org.jetbrains.annotations.NotNull;

/**
 * A scheduled job and the service to tell when it is done.
 */
public final class JobInfo {
    @NotNull
    public final OnJobCompleteListener service;

    public JobInfo(@NotNull OnJobCompleteListener service) {
        this.service = service;
    }
}
