package com.aspose.slides;

import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Conversions and shared parts used when the timing tree of a slide is written to, or read from,
 * the binary time node records.
 */
class TimeNodeValueWriter
{
	/**
	 * Seconds to the binary files' time unit, the millisecond: 1.5 becomes 1500. Positive infinity
	 * ("indefinite") becomes -1 and NaN (no time given) 0.
	 */
	static long toTimeUnits(float seconds)
	{
		if (FloatHelper.isPositiveInfinity(seconds))
			return -1L;
		if (FloatHelper.isNaN(seconds))
			return 0L;
		return (long)SystemMath.round((double)seconds * 1000);
	}

	/**
	 * Seconds to the 32-bit millisecond field of a time condition atom, where -1 means indefinite.
	 */
	static int toTimeValue(float seconds)
	{
		return (int)toTimeUnits(seconds);
	}

	/**
	 * A color channel in percent (0 to 100) to a byte channel (0 to 255), rounded and clamped.
	 */
	static int toColorComponent(float percent)
	{
		int value = (int)SystemMath.round((double)percent * 255 / 100);
		return value < 0 ? 0 : (value > 255 ? 255 : value);
	}
}
