/*
 * Gives the list-style-type keywords int codes 0 to 14 and registers each keyword with EnumBase
 * under its code. The keyword strings match the list keywords in ValueConstants.Keywords.
 */
package com.aspose.slides.internal.cssvalues;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The CSS list-style-type values, in the order CSS 2.1 lists them; the names are the CSS keywords,
 * which are also the names of the counter styles.
 */
public final class NumberingStyle extends EnumBase
{
	public static final int Disc = 0;
	public static final int Circle = 1;
	public static final int Square = 2;
	public static final int Decimal = 3;
	public static final int DecimalLeadingZero = 4;
	public static final int LowerRoman = 5;
	public static final int UpperRoman = 6;
	public static final int LowerGreek = 7;
	public static final int LowerLatin = 8;
	public static final int UpperLatin = 9;
	public static final int Armenian = 10;
	public static final int Georgian = 11;
	public static final int LowerAlpha = 12;
	public static final int UpperAlpha = 13;
	public static final int None = 14;

	/**
	 * The int fields are compile-time constants, so reading one such as NumberingStyle.Disc does
	 * not initialize the class or run this registration.
	 */
	static
	{
		// Each addConstant value must equal the int constant of the same name. A new style needs
		// both, with the next free number, here 15.
		EnumBase.register(new EnumBase.PlainEnumInfo(NumberingStyle.class, Integer.class) {{
			addConstant("disc", 0L);
			addConstant("circle", 1L);
			addConstant("square", 2L);
			addConstant("decimal", 3L);
			addConstant("decimal-leading-zero", 4L);
			addConstant("lower-roman", 5L);
			addConstant("upper-roman", 6L);
			addConstant("lower-greek", 7L);
			addConstant("lower-latin", 8L);
			addConstant("upper-latin", 9L);
			addConstant("armenian", 10L);
			addConstant("georgian", 11L);
			addConstant("lower-alpha", 12L);
			addConstant("upper-alpha", 13L);
			addConstant("none", 14L);
		}});
	}

	private NumberingStyle()
	{
	}
}
