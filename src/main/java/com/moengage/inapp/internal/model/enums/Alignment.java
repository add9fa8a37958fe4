/*
 * Four placement choices, with NONE as an explicit value instead of null.
 */
package com.moengage.inapp.internal.model.enums;

/**
 * Where an in-app is placed on the screen.
 */
public enum Alignment {
	TOP,
	BOTTOM,
	CENTER,
	NONE
}
