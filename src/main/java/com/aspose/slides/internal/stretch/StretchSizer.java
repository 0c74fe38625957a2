package com.aspose.slides.internal.stretch;

import com.aspose.slides.internal.css.BorderOptions;
import com.aspose.slides.internal.sizing.Sizer;

/**
 * A column width that takes a weighted share of the width the fixed columns leave, plus a fixed
 * part in millipoints (0 for a plain share).
 */
public final class StretchSizer implements Sizer
{
	private final float weight;
	private final int fixedWidth;

	public StretchSizer(float weight, int fixedWidth)
	{
		this.weight = weight;
		this.fixedWidth = fixedWidth;
	}

	/**
	 * The number of shares of the spare width.
	 */
	public float getWeight()
	{
		return weight;
	}

	/**
	 * The fixed part; the share is added once the spare width is known.
	 */
	@Override
	public int measure(BorderOptions options)
	{
		return fixedWidth;
	}

	@Override
	public boolean isAdjustable()
	{
		return false;
	}
}
