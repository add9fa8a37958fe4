/*
 * Immutable border style made of a colour, a corner radius and a width, with value-based equals
 * and hashCode.
 */
package com.moengage.inapp.internal.model;

import java.util.Objects;

public class Border {
	public final double radius;
	public final double width;
	public final Color color;

	public Border(Color color, double radius, double width) {
		this.color = color;
		this.radius = radius;
		this.width = width;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Requires an exact class match, so a subclass instance never equals a plain Border.
		if (o == null || Border.class != o.getClass()) return false;

		Border border = (Border) o;

		// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
		if (Double.compare(border.radius, radius) != 0) return false;
		if (Double.compare(border.width, width) != 0) return false;
		return color != null ? color.equals(border.color) : border.color == null;
	}

	@Override
	public int hashCode() {
		return Objects.hash(color, radius, width);
	}

	@Override
	public String toString() {
		return "Border{" +
				"color='" + color + '\'' +
				", radius=" + radius +
				", width=" + width +
				'}';
	}
}
