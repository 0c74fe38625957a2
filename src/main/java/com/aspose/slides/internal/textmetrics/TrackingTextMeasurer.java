package com.aspose.slides.internal.textmetrics;

/**
 * Measures the laid-out string through an AWT text measurer (built with tracking reset, so the
 * advances are the plain glyph advances).
 */
public class TrackingTextMeasurer implements TextMeasurer
{
	private final java.awt.font.TextMeasurer measurer;

	public TrackingTextMeasurer(java.awt.font.TextMeasurer measurer)
	{
		this.measurer = measurer;
	}

	public float measureRange(int start, int end)
	{
		if (end <= start)
		{
			return 0f;
		}
		return measurer.getAdvanceBetween(start, end);
	}

	public int indexForWidth(int start, float width)
	{
		if (width <= 0f)
		{
			return start;
		}
		try
		{
			return measurer.getLineBreakIndex(start, width);
		}
		catch (IllegalArgumentException e)
		{
			// The AWT measurer refuses a start at the end of its text; nothing is left to fit,
			// so the text length (start) is the answer.
			return start;
		}
	}
}
