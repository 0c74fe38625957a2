/*
 * Parses and formats single SVG numbers in the invariant culture. Parsing returns a caller-chosen
 * default for null or empty text, and also when parsing fails while
 * ErrorSettings.ignoreParseErrors is set.
 */
package com.aspose.slides.internal.css4;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.errors.ErrorSettings;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;

public class SvgNumber
{
	public static float parse(String value)
	{
		// The fallback value here is 0.
		return SvgNumber.parse(value, 0f);
	}

	public static float parse(String value, float defaultValue)
	{
		try
		{
			if (StringHelper.isNullOrEmpty(value))
			{
				return defaultValue;
			}

			return FloatHelper.parseStyle(value, CultureInfo.getInvariantCulture());
		}
		catch (RuntimeException e)
		{
			// A malformed number is rethrown unless parse errors are ignored, in which case the
			// default is returned instead.
			if (!ErrorSettings.ignoreParseErrors)
			{
				throw e;
			}

			return defaultValue;
		}

	}

	public static String format(float value)
	{
		return FloatHelper.toStringStyle(value, CultureInfo.getInvariantCulture());
	}
}
