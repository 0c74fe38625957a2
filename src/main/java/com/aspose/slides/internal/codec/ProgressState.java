/*
 * Mutable holder for an x and y offset, an x and y step, and a count, all starting at zero; the
 * setters store values without checks, so callers must keep any ranges themselves.
 */
package com.aspose.slides.internal.codec;

public class ProgressState
{
	private int xOffset;
	private int yOffset;
	private int xStep;
	private int yStep;
	private int count;

	public final int getXOffset()
	{
		return xOffset;
	}

	public final void setXOffset(int value)
	{
		xOffset = value;
	}

	public final int getYOffset()
	{
		return yOffset;
	}

	public final void setYOffset(int value)
	{
		yOffset = value;
	}

	public final int getXStep()
	{
		return xStep;
	}

	public final void setXStep(int value)
	{
		xStep = value;
	}

	public final int getYStep()
	{
		return yStep;
	}

	public final void setYStep(int value)
	{
		yStep = value;
	}

	public final int getCount()
	{
		return count;
	}

	public final void setCount(int value)
	{
		count = value;
	}
}
