/*
 * Three fixed constants, MALE, FEMALE and OTHER, with no extra state.
 */
package com.moengage.core.model;

public enum Gender {
	MALE,
	FEMALE,
	OTHER
}
