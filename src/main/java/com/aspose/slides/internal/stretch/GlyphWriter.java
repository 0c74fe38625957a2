package com.aspose.slides.internal.stretch;

import com.aspose.slides.internal.css.BorderOptions;
import com.aspose.slides.internal.sizing.Sizer;

/**
 * A fixed column width in millipoints.
 */
public final class GlyphWriter implements Sizer
{
	private final int millipoints;

	private GlyphWriter(int millipoints)
	{
		this.millipoints = millipoints;
	}

	/**
	 * A width of the given number of millipoints.
	 */
	public static GlyphWriter ofWidth(int millipoints)
	{
		return new GlyphWriter(millipoints);
	}

	/**
	 * A width given in a unit: mpt, pt, pc, in, cm or mm.
	 */
	public static GlyphWriter ofPoints(int value, String unit)
	{
		double factor;
		switch (unit)
		{
			case "mpt":
				factor = 1;
				break;
			case "pt":
				factor = 1000;
				break;
			case "pc":
				factor = 12000;
				break;
			case "in":
				factor = 72000;
				break;
			case "cm":
				factor = 72000 / 2.54;
				break;
			case "mm":
				factor = 7200 / 2.54;
				break;
			default:
				throw new IllegalArgumentException("Unknown length unit: " + unit);
		}
		return new GlyphWriter((int) Math.round(value * factor));
	}

	@Override
	public int measure(BorderOptions options)
	{
		return millipoints;
	}

	@Override
	public boolean isAdjustable()
	{
		return true;
	}

	@Override
	public String toString()
	{
		return millipoints + "mpt";
	}
}
