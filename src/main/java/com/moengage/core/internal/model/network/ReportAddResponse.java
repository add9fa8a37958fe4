/*
 * Immutable acceptance flag for a report call; no response body is kept.
 */
package com.moengage.core.internal.model.network;

/**
 * Whether a report was accepted.
 */
public final class ReportAddResponse {
    public final boolean isSuccess;

    public ReportAddResponse(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
