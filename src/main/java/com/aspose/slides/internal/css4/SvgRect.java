/*
 * Holds a rectangle as x, y, width and height floats, read from and written to four numbers
 * separated by spaces. transform converts all four values from points to pixels using a
 * LengthConverter and returns a FloatRectangle.
 */
package com.aspose.slides.internal.css4;

import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.errors.ErrorSettings;
import com.aspose.slides.ms.System.StringHelper;

// <summary>
//x y width height
// </summary>
public class SvgRect
{
	private float x;
	private float y;
	private float width;
	private float height;

	public SvgRect()
	{
	}

	public SvgRect(float x, float y, float width, float height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Each field is converted on its own with pointsToPixels, so width and height are scaled
	 * exactly like x and y.
	 */
	public final FloatRectangle transform(LengthConverter converter)
	{
		return new FloatRectangle
		(
			converter.pointsToPixels(x),
			converter.pointsToPixels(y),
			converter.pointsToPixels(width),
			converter.pointsToPixels(height)
		);
	}

	public static SvgRect parse(String value)
	{
		if (StringHelper.isNullOrEmpty(value))
			return null;

		// Spaces and commas both separate the numbers. Fewer than four pieces gives null, and
		// pieces after the fourth are ignored.
		String[] items = StringHelper.split(value, new String[] { " ", "," }, 1);
		if (items.length < 4)
			return null;

		SvgRect res = new SvgRect();
		try
		{
			// An empty piece becomes 0. With errors ignored, any field not reached keeps its
			// initial value of 0.
			res.x = SvgNumber.parse(items[0], 0f);
			res.y = SvgNumber.parse(items[1], 0f);
			res.width = SvgNumber.parse(items[2], 0f);
			res.height = SvgNumber.parse(items[3], 0f);
		}
		catch (RuntimeException e)
		{
			if (!ErrorSettings.ignoreParseErrors)
			{
				throw e;
			}

		}

		return res;
	}

	@Override
	public String toString()
	{
		// The output uses only spaces as separators, so parse can read it back.
		return StringHelper.format("{0} {1} {2} {3}",
			SvgNumber.format(x),
			SvgNumber.format(y),
			SvgNumber.format(width),
			SvgNumber.format(height));
	}
}
