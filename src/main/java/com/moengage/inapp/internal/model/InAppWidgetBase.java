/*
 * Root type of the widget tree; it holds only the immutable id.
 */
package com.moengage.inapp.internal.model;

/**
 * Base of the views of an in-app template; each has an id.
 */
public class InAppWidgetBase {
	public final int id;

	public InAppWidgetBase(int id) {
		this.id = id;
	}
}
