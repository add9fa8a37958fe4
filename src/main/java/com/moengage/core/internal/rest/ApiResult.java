/*
 * Four outcomes that keep IO failures and other errors apart from a plain failure.
 */
package com.moengage.core.internal.rest;

/**
 * Outcome of a network operation.
 */
public enum ApiResult {
    SUCCESS,
    FAILURE,
    IO_EXCEPTION,
    SOMETHING_WENT_WRONG
}
