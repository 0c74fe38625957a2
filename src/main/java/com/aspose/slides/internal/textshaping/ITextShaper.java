/*
 * Implementations give the size a string takes in a given font, together with the format settings
 * they measure by.
 */
package com.aspose.slides.internal.textshaping;

import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2.StringFormat;
import com.aspose.slides.internal.drawingtext.FontMetrics2;

/**
 * Measures text set in a font.
 */
public interface ITextShaper
{
	/**
	 * The width and height of the text set in that font.
	 */
	SizeF shapeText(String text, FontMetrics2 font);

	StringFormat getSettings();
}
