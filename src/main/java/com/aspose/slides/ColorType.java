package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * How a color format gives its color (the values of IColorFormat.getColorType()).
 */
public final class ColorType extends EnumBase
{
	/** The color is not set. */
	public static final int NotDefined = -1;
	/** Red, green and blue bytes. */
	public static final int RGB = 0;
	/** Red, green and blue fractions of 0..1. */
	public static final int RGBPercentage = 1;
	/** Hue, saturation and luminance. */
	public static final int HSL = 2;
	/** A color of the theme's color scheme. */
	public static final int Scheme = 3;
	/** A system color. */
	public static final int System = 4;
	/** A preset (named) color. */
	public static final int Preset = 5;

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(ColorType.class, Integer.class) {{
			addConstant("NotDefined", -1L);
			addConstant("RGB", 0L);
			addConstant("RGBPercentage", 1L);
			addConstant("HSL", 2L);
			addConstant("Scheme", 3L);
			addConstant("System", 4L);
			addConstant("Preset", 5L);
		}});
	}

	private ColorType()
	{
	}
}
