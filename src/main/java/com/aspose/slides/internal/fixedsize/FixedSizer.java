package com.aspose.slides.internal.fixedsize;

import com.aspose.slides.internal.css.BorderOptions;
import com.aspose.slides.internal.sizing.Sizer;

/**
 * A column width made of a fixed length plus a number of proportional units, as in
 * "proportional-column-width(2) + 10pt". Measuring gives the fixed part; the units share out the
 * width that the fixed parts of all columns leave over.
 */
public class FixedSizer implements Sizer
{
	private final int fixedLength;
	private final float units;

	/**
	 * @param fixedLength The fixed part, in millipoints.
	 * @param units The proportional units; 0 for a width with no proportional part.
	 */
	public FixedSizer(int fixedLength, float units)
	{
		this.fixedLength = fixedLength;
		this.units = units;
	}

	/**
	 * The fixed part alone; it does not depend on the base lengths.
	 */
	@Override
	public int measure(BorderOptions options)
	{
		return fixedLength;
	}

	/**
	 * True only without proportional units, when the width is the fixed length alone.
	 */
	@Override
	public boolean isAdjustable()
	{
		return units == 0;
	}

	/**
	 * The proportional units of the width, which a column layout adds to its stretch weight.
	 */
	public final float getFixedWidth()
	{
		return units;
	}
}
