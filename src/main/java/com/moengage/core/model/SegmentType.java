/*
 * Enum with one constant, SEGMENT, and no fields or methods.
 */
package com.moengage.core.model;

public enum SegmentType {
	SEGMENT
}
