package com.moengage.inapp.internal.exceptions;

/**
 * Signals an error in in-app data.
 *
 */

public class InAppDataException extends Exception {

	/* Constructs an {@code InAppDataException} with the specified detail message. */
	public InAppDataException(String message) {
		// Only the message is kept; no cause is chained.
		super(message);
	}
}
