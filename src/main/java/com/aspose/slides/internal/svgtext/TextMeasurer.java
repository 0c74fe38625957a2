package com.aspose.slides.internal.svgtext;

import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.svg3.CssStyleElement;

/**
 * Measures, and in subclasses draws, the characters of an SVG text run in one font and style.
 */
public abstract class TextMeasurer
{
	private final FontMetrics2 fontMetrics;
	protected final CssTextStyle style;

	/**
	 * @param fontMetrics the metrics of a system font; null for an SVG font, whose subclass
	 * measures glyphs itself.
	 */
	protected TextMeasurer(FontMetrics2 fontMetrics, CssTextStyle style)
	{
		this.fontMetrics = fontMetrics;
		this.style = style;
	}

	public final FontMetrics2 getFontMetrics()
	{
		return fontMetrics;
	}

	public final CssTextStyle getStyle()
	{
		return style;
	}

	/**
	 * Handles one character with its pen position and rotation, and returns the advance that
	 * moves the pen to the next character.
	 */
	public abstract float measureChar(CssStyleElement element, char c, float x, float y, float rotation, SizeF viewport);

	/**
	 * The advance of the character.
	 */
	public float advance(char c)
	{
		return fontMetrics.getCharWidth(c);
	}

	/**
	 * How much closer the second character moves to the first. Fonts measured by metrics are laid
	 * out without pair kerning.
	 */
	public float kerning(char first, char second)
	{
		return 0f;
	}

	/**
	 * The advance of the whole text: the sum of the character advances less the kerning of each
	 * pair.
	 */
	public float measureText(String text)
	{
		if (text == null)
			return 0f;
		float width = 0f;
		for (int i = 0; i < text.length(); i++)
		{
			width += advance(text.charAt(i));
			if (i > 0)
				width -= kerning(text.charAt(i - 1), text.charAt(i));
		}
		return width;
	}
}
