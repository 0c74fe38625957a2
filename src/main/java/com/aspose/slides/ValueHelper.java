package com.aspose.slides;

import com.aspose.slides.ms.System.DoubleHelper;

/**
 * Small comparisons and conversions of values shared by the format and chart classes.
 */
final class ValueHelper
{
	private ValueHelper()
	{
	}

	static float clamp(float value, float min, float max)
	{
		return value < min ? min : (value > max ? max : value);
	}

	/** Equal when both are null or the first equals the second. */
	static boolean objectEquals(Object a, Object b)
	{
		return a == null ? b == null : a.equals(b);
	}

	/** Equal also when both are NaN, so an unset value matches an unset one. */
	static boolean valueEquals(float a, float b)
	{
		return a == b || (Float.isNaN(a) && Float.isNaN(b));
	}

	static boolean valueEquals(double a, double b)
	{
		return a == b || (Double.isNaN(a) && Double.isNaN(b));
	}

	static boolean valueEquals(int a, int b)
	{
		return a == b;
	}

	static boolean valueEquals(boolean a, boolean b)
	{
		return a == b;
	}

	/** Reads the text as a number in the invariant culture; false, with 0, when it is none. */
	static boolean parseNumber(String text, double[] result)
	{
		if (text == null)
		{
			result[0] = 0;
			return false;
		}
		return DoubleHelper.tryParse(text.trim(), result);
	}
}
