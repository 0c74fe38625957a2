package com.aspose.slides;

/**
 * The offset of a color animation: three channel values, red/green/blue as fractions or
 * hue (degrees)/saturation/lightness, depending on the effect's color space. NaN: not given.
 */
public class ColorOffset
{
	private float value0 = Float.NaN;
	private float value1 = Float.NaN;
	private float value2 = Float.NaN;

	public final float getValue0()
	{
		return value0;
	}

	public final void setValue0(float value)
	{
		value0 = value;
	}

	public final float getValue1()
	{
		return value1;
	}

	public final void setValue1(float value)
	{
		value1 = value;
	}

	public final float getValue2()
	{
		return value2;
	}

	public final void setValue2(float value)
	{
		value2 = value;
	}
}
