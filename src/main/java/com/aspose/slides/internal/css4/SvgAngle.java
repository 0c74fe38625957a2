/*
 * Parses an angle string into a float value and a unit code, converts the angle to degrees, and
 * writes it back as text. parse splits the string after its last digit: the front part is read as
 * an invariant-culture number and the rest must be a known unit suffix, otherwise it throws
 * SvgParseException. parseOrDefault wraps parse and falls back to a given default for empty input
 * or when parse errors are ignored. Unit 0 marks a string with no digits.
 */
package com.aspose.slides.internal.css4;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.svg3.SvgParseException;
import com.aspose.slides.internal.errors.ErrorSettings;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;

// Unit codes: 1 plain number, 2 deg, 3 rad, 4 grad
public class SvgAngle
{
	private int unit;
	public final int getUnit()
	{
		return unit;
	}
	public final void setUnit(int value)
	{
		unit = value;
	}
	private float value;
	public final float getValue()
	{
		return value;
	}
	public final void setValue(float value)
	{
		this.value = value;
	}
	/**
	 * Table indices 0 to 3 map to unit codes 4, 3, 2 and 1. The empty entry matches a plain number
	 * with no suffix.
	 */
	private static final AttributeNameTable UNITS = new AttributeNameTable("grad", "rad", "deg", "");

	public static SvgAngle parseOrDefault(String value, SvgAngle defaultValue)
	{
		try
		{
			return parse(value);
		}
		catch (RuntimeException e)
		{
			// Empty input always yields the default. Any other failure is rethrown unless
			// ErrorSettings.ignoreParseErrors is set.
			if (StringHelper.isNullOrEmpty(value) || ErrorSettings.ignoreParseErrors)
			{
				return defaultValue;
			}
			else
			{
				throw e;
			}
		}

	}

	public static SvgAngle parse(String value)
	{
		SvgAngle angle = new SvgAngle();
		// These values remain, giving unit 0 and value 0, when the text holds no digit at all.
		angle.setValue(0f);
		angle.setUnit(0);
		// For "45deg" the last digit is at index 1, so "45" is parsed and "deg" (table index 2)
		// gives unit 2. For "1.5" the suffix is empty (index 3), which gives unit 1.
		int startIndex = StringHelper.lastIndexOfAny(value, new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' });
		if (startIndex == -1)
		{
			return angle;
		}

		angle.setValue(FloatHelper.parseStyle(StringHelper.substring(value, 0, startIndex + 1), CultureInfo.getInvariantCulture()));

		switch (UNITS.indexOf(StringHelper.substring(value, startIndex + 1)))
		{
			case 0:
				angle.setUnit(4);
				break;
			case 1:
				angle.setUnit(3);
				break;
			case 2:
				angle.setUnit(2);
				break;
			case 3:
				angle.setUnit(1);
				break;
			default:
				throw new SvgParseException(1, "Invalid SvgAngle", value);
		}

		return angle;
	}

	/**
	 * Units 0, 1 and 2 are taken as degrees already. Radians are scaled by 180/pi, so 3.14159
	 * becomes about 180. Grads are scaled by 0.9, so 200 becomes 180. Any other unit code throws.
	 */
	public final float toDegrees()
	{
		switch (getUnit())
		{
			case 0:
			case 1:
			case 2:
				return getValue();
			case 3:
				return (float)(getValue() * 180 / 3.141592653589793);
			case 4:
				return (float)(getValue() * 0.9);
			default:
				throw new ArgumentOutOfRangeException();
		}
	}

	@Override
	public String toString()
	{
		// The number uses fixed-point "F" format in the invariant culture. Units 0 and 1 get no
		// suffix.
		String str = FloatHelper.toStringFormat(getValue(), "F", CultureInfo.getInvariantCulture());
		switch (getUnit())
		{
			case 2:
				str = StringHelper.concat(str, "deg");
				break;
			case 3:
				str = StringHelper.concat(str, "rad");
				break;
			case 4:
				str = StringHelper.concat(str, "grad");
				break;
		}

		return str;
	}
}
