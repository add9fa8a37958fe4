/*
 * Five view kinds; the close button is kept apart from the ordinary button.
 */
package com.moengage.inapp.internal.model.enums;

/**
 * Kinds of view in an in-app template.
 */
public enum ViewType {
	TEXT,
	IMAGE,
	BUTTON,
	CLOSE_BUTTON,
	CONTAINER
}
