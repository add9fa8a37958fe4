/*
 * Checked exception carrying only a message, so callers must catch or declare it.
 */
package com.moengage.core.exceptions;

/**
 * Signals a request that could not be built or sent.
 */
public class NetworkRequestException extends Exception {
    public NetworkRequestException(String message) {
        super(message);
    }
}
