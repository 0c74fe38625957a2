package com.aspose.slides.internal.measuring;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawingtext.FontMetrics2;

/**
 * Measures single-line text. It carries the font metrics of the text being laid out, whose kind
 * also selects how text that does not fit is truncated.
 */
public class TextMeasurer
{
	private final FontMetrics2 fontMetrics;

	public TextMeasurer(FontMetrics2 fontMetrics)
	{
		if (fontMetrics == null)
		{
			throw new ArgumentNullException("fontMetrics");
		}
		this.fontMetrics = fontMetrics;
	}

	public FontMetrics2 getFontMetrics()
	{
		return fontMetrics;
	}

	/**
	 * The width of the text in the given font and the font's line height.
	 */
	public SizeF measure(String text, FontMetrics2 font)
	{
		return font.measureText(text);
	}
}
