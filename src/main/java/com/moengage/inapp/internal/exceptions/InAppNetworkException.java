package com.moengage.inapp.internal.exceptions;

/**
 * Signals an error interacting with the network.
 *
 */

public class InAppNetworkException extends Exception{

	/* Constructs an {@code InAppNetworkException} with the specified detail message. */
	public InAppNetworkException(String message) {
		// Only the message is kept; no cause is chained.
		super(message);
	}
}
