/*
 * Immutable RGBA value compared by content, so two colours with the same four channels are equal
 * and hash alike.
 */
package com.moengage.inapp.internal.model;

/**
 * An RGBA colour: channels 0..255, alpha 0..1.
 */
public class Color {
	public final int red;
	public final int green;
	public final int blue;
	public final float alpha;

	public Color(int red, int green, int blue, float alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The exact class check means a subclass instance never equals a plain Color.
		if (o == null || Color.class != o.getClass()) return false;
		Color color = (Color) o;
		// Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
		return red == color.red && green == color.green && blue == color.blue
				&& Float.compare(color.alpha, alpha) == 0;
	}

	@Override
	public int hashCode() {
		return ((red * 31 + green) * 31 + blue) * 31 + Float.hashCode(alpha);
	}

	@Override
	public String toString() {
		return "Color{red=" + red + ", green=" + green + ", blue=" + blue + ", alpha=" + alpha + '}';
	}
}
