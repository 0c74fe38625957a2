package com.aspose.slides.internal.interpolation;

import com.aspose.slides.internal.pdf.ValueList;

/**
 * One [lower, upper] pair of a flat list of pairs, such as a function's Domain, Range, Encode or
 * Decode array: pair i is entries 2i and 2i+1. Non-numeric entries read as 0.
 */
public final class ValueRange
{
	private final float lower;
	private final float upper;

	public ValueRange(ValueList values, int index)
	{
		float[] all = values.toFloatArray();
		lower = 2 * index < all.length ? all[2 * index] : 0f;
		upper = 2 * index + 1 < all.length ? all[2 * index + 1] : 0f;
	}

	public float getLower()
	{
		return lower;
	}

	public float getUpper()
	{
		return upper;
	}
}
