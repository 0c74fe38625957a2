package com.aspose.slides.internal.css4;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.errors.ErrorSettings;
import com.aspose.slides.internal.svg3.SvgParseException;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;

/** 
 The Length class represents length in CSS.
*/
public class Length 
{
	/** 
	 The length number
	*/
	private float number;

	public final float getNumber()
	{
		return number;
	}

	public final void setNumber(float value)
	{
		number = value;
	}

	/** 
	 The length unit represented in the 1 - 10 unit types.
	*/
	private int unit;

	public final int getUnit()
	{
		return unit;
	}

	public final void setUnit(int value)
	{
		unit = value;
	}

	/** 
	 Initializes new length.
	*/
	public Length()
	{
	}

	/** 
	 Initializes new length with given parameters.
	 
	 @param number: The length number.
	 @param unitType: The length unit in 1 - 10 types range.
	*/
	public Length(float number, int unitType)
	{
		this.setNumber(number);
		this.setUnit(unitType);
	}

	/** 
	 Gets value indicates that length unit is percentage. True when percentage length.     
	*/
	public final boolean getIsPercent()
	{
		// Unit 2 is the "%" unit in both parse and toString.
		return this.getUnit() == 2;
	}

	/** 
	 Parses length from string.
	 
	 @param value: The string to parse.
	 @param def: What to return if parsing was unsuccessful.
	 @return The parsed length or default value.
	*/
	public static Length parse(String value, Length def)
	{
		try
		{
			return Length.parse(value);
		}
		catch (RuntimeException ex)
		{
			// Null or empty input yields def even when errors are not ignored. Other failures
			// yield def only when ignoreErrors is set.
			if (StringHelper.isNullOrEmpty(value) || ErrorSettings.ignoreErrors)
			{
				return def;
			}
			else
			{
				throw ex;
			}
		}
	}

	/** 
	 Parses length from string.
	 
	 @param value: The string to parse.
	 @return The parsed length.
	*/
	public static Length parse(String value)
	{
		Length length = new Length();

		if (StringHelper.isNullOrEmpty(value))
		{
			throw new com.aspose.slides.exceptions.Exception("No number were provided");
		}
		else
		{
			// The number ends at the last digit and the rest is the unit, so "12.5px" splits into
			// "12.5" and "px". Input with no digit, including whitespace only, is rejected.
			int end = StringHelper.lastIndexOfAny(value, new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' });
			if (end < 0)
			{
				throw new com.aspose.slides.exceptions.Exception("No number were provided");
			}

			// The invariant culture keeps '.' as the decimal separator whatever the locale.
			length.setNumber(FloatHelper.parse(StringHelper.substring(value, 0, end + 1), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()));

			// Table index i maps to unit i + 2, so "px" at index 3 gives unit 5. The trailing
			// empty entry means no suffix and maps to unit 1. Any other suffix, such as the "." in
			// "5.", throws.
			switch (Length.unitNames.indexOf(StringHelper.substringFrom(value, end + 1)))
			{
				case 0:
				{
					length.setUnit(2);
					break;
				}
				case 1:
				{
					length.setUnit(3);
					break;
				}
				case 2:
				{
					length.setUnit(4);
					break;
				}
				case 3:
				{
					length.setUnit(5);
					break;
				}
				case 4:
				{
					length.setUnit(6);
					break;
				}
				case 5:
				{
					length.setUnit(7);
					break;
				}
				case 6:
				{
					length.setUnit(8);
					break;
				}
				case 7:
				{
					length.setUnit(9);
					break;
				}
				case 8:
				{
					length.setUnit(10);
					break;
				}
				case 9:
				{
					length.setUnit(1);
					break;
				}
				default:
				{
					throw new SvgParseException(1, "Invalid SvgLength", value);
				}
			}
		}
		return length;
	}

	/** 
	 Returns a string that represents the current object.
	 
	 @return A string that represents the current object.
	*/
	@Override
	public String toString()
	{
		String value = FloatHelper.toStringStyle(this.getNumber(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture());
		// Unit 1, the unit 0 left by the no-argument constructor, and anything outside 2..10 print
		// without a suffix, so these lengths parse back as unit 1.
		switch (this.getUnit())
		{
			case 2:
			{
				return StringHelper.concat(value, "%");
			}
			case 3:
			{
				return StringHelper.concat(value, "em");
			}
			case 4:
			{
				return StringHelper.concat(value, "ex");
			}
			case 5:
			{
				return StringHelper.concat(value, "px");
			}
			case 6:
			{
				return StringHelper.concat(value, "cm");
			}
			case 7:
			{
				return StringHelper.concat(value, "mm");
			}
			case 8:
			{
				return StringHelper.concat(value, "in");
			}
			case 9:
			{
				return StringHelper.concat(value, "pt");
			}
			case 10:
			{
				return StringHelper.concat(value, "pc");
			}
			default:
			{
				return value;
			}
		}
	}

	/** 
	 Creates percentage length.
	 
	 @param number: The percentage number to set.
	 @return created percentage length.
	*/
	public static Length percent(float number)
	{
		Length length = new Length();
		length.setUnit(2);
		length.setNumber(number);
		return length;
	}

	/** 
	 Creates unit-less length.
	 
	 @param number: The number to set.
	 @return created unit-less length.
	*/
	public static Length unitless(float number)
	{
		Length length = new Length();
		length.setUnit(1);
		length.setNumber(number);
		return length;
	}

	/** 
	 Unit names table.
	*/
	private static final AttributeNameTable unitNames = new AttributeNameTable("%", "em", "ex", "px", "cm", "mm", "in", "pt", "pc", "");
}
