package com.moengage.inapp.internal.exceptions;

/**
 * Signals an error with in-app storage.
 *
 */
public class InAppStorageException extends Exception {

	/* Constructs an {@code InAppStorageException} with the specified detail message. */
	public InAppStorageException(String message) {
		// Only the message is kept; no cause is chained.
		super(message);
	}
}
