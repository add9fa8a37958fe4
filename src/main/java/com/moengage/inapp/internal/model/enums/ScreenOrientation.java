/*
 * Only two values; there is no constant for an unspecified orientation.
 */
package com.moengage.inapp.internal.model.enums;

/**
 * Screen orientations an in-app supports.
 */
public enum ScreenOrientation {
	PORTRAIT,
	LANDSCAPE
}
