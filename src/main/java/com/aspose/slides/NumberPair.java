package com.aspose.slides;

/**
 * A shadow offset in polar form: value is the length in points and factor the angle in degrees
 * (see PolarConversion).
 */
final class NumberPair
{
	double value;
	float factor;

	NumberPair()
	{
	}

	NumberPair(double value, float factor)
	{
		this.value = value;
		this.factor = factor;
	}

	/**
	 * A copy of this pair, which is already in polar form.
	 */
	final NumberPair copy()
	{
		return new NumberPair(value, factor);
	}
}
