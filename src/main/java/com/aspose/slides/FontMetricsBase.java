package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ManagedFont;

/**
 * Metrics of one font at one size. Design units are given on an em of 2048 units and scaled to
 * points by the font size.
 */
abstract class FontMetricsBase
{
	private static final float UNITS_PER_EM = 2048f;

	private final ManagedFont font;

	protected FontMetricsBase(ManagedFont font)
	{
		this.font = font;
	}

	public final ManagedFont getFont()
	{
		return font;
	}

	/**
	 * The size of a length in design units at the font size, in points.
	 */
	protected final float scaleUnits(int units)
	{
		return units * font.getSizeInPoints() / UNITS_PER_EM;
	}

	public abstract float getAscent();

	public abstract float getDescent();

	/**
	 * How far the cell reaches below its top (ascent plus descent), in points: a fraction lays its
	 * numerator's cell from the top down to this depth.
	 */
	public final float getDepth()
	{
		return getAscent() + getDescent();
	}
}
