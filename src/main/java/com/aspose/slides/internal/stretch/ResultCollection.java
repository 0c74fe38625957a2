package com.aspose.slides.internal.stretch;

import com.aspose.slides.internal.css.BorderOptions;
import com.aspose.slides.internal.sizing.Sizer;
import com.aspose.slides.internal.svg4.FoObject;

/**
 * A column width given as a percentage of the width of the containing block.
 */
public final class ResultCollection implements Sizer
{
	/** The base kind of the containing block's width, as BorderOptions.resolveValue takes it. */
	private static final int CONTAINING_BLOCK_WIDTH = 5;

	private final double percent;
	private final FoObject key;

	/**
	 * @param percent the percentage, 25 for a quarter
	 * @param key the formatting object whose containing block the percentage refers to
	 */
	public ResultCollection(double percent, FoObject key)
	{
		this.percent = percent;
		this.key = key;
	}

	public double getPercent()
	{
		return percent;
	}

	@Override
	public int measure(BorderOptions options)
	{
		return (int) Math.round(percent / 100.0 * options.resolveValue(CONTAINING_BLOCK_WIDTH, key));
	}

	@Override
	public boolean isAdjustable()
	{
		return false;
	}

	@Override
	public String toString()
	{
		return percent + "%";
	}
}
