package com.aspose.slides.internal.font2;

/**
 * The position adjustment of a shaped glyph, in font units: placement offsets and advance changes.
 */
public class ValuePlacement
{
	private int xValue;
	private int yValue;
	private int xAdvance;
	private int yAdvance;

	public final int getXValue()
	{
		return xValue;
	}

	public final void setXValue(int value)
	{
		xValue = value;
	}

	public final int getYValue()
	{
		return yValue;
	}

	public final void setYValue(int value)
	{
		yValue = value;
	}

	public final int getXAdvance()
	{
		return xAdvance;
	}

	public final void setXAdvance(int value)
	{
		xAdvance = value;
	}

	public final int getYAdvance()
	{
		return yAdvance;
	}

	public final void setYAdvance(int value)
	{
		yAdvance = value;
	}
}
