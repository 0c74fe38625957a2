package com.aspose.slides.internal.colorspaces;

import java.awt.color.ColorSpace;

/**
 * A device CMYK colour space for rasters with four ink components, converted to and from sRGB by
 * the plain device formulas: R = (1 - C)(1 - K), and back with K = 1 - max(R, G, B).
 */
public class CmykColorSpace extends ColorSpace
{
	private static final ColorSpace SRGB = ColorSpace.getInstance(ColorSpace.CS_sRGB);

	public CmykColorSpace()
	{
		super(ColorSpace.TYPE_CMYK, 4);
	}

	@Override
	public float[] toRGB(float[] colorvalue)
	{
		float k = 1 - colorvalue[3];
		return new float[] { (1 - colorvalue[0]) * k, (1 - colorvalue[1]) * k, (1 - colorvalue[2]) * k };
	}

	@Override
	public float[] fromRGB(float[] rgbvalue)
	{
		float max = Math.max(rgbvalue[0], Math.max(rgbvalue[1], rgbvalue[2]));
		float k = 1 - max;
		if (max <= 0)
		{
			return new float[] { 0, 0, 0, 1 };
		}
		return new float[] { (max - rgbvalue[0]) / max, (max - rgbvalue[1]) / max, (max - rgbvalue[2]) / max, k };
	}

	@Override
	public float[] toCIEXYZ(float[] colorvalue)
	{
		return SRGB.toCIEXYZ(toRGB(colorvalue));
	}

	@Override
	public float[] fromCIEXYZ(float[] colorvalue)
	{
		return fromRGB(SRGB.fromCIEXYZ(colorvalue));
	}
}
