package com.aspose.slides.internal.truncation;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.measuring.TextMeasurer;

/**
 * A way of shortening a text that is wider than a rectangle.
 */
public interface TruncationStrategy
{
	String truncate(String text, FontMetrics2 font, FloatRectangle width, TextMeasurer textMeasurer);
}
