package com.aspose.slides.internal.truncation;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.measuring.TextMeasurer;

/**
 * Trimming mode 0 (none): the text is kept whole even when it overflows.
 */
public class NoneTruncationStrategy extends AbstractTruncationStrategy
{
	@Override
	public String truncate(String text, FontMetrics2 font, FloatRectangle width, TextMeasurer textMeasurer)
	{
		return text;
	}
}
