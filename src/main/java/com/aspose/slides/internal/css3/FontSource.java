package com.aspose.slides.internal.css3;

import com.aspose.slides.internal.css.GlyphWriter;

/**
 * The style sheets of a document, collected from its style elements into one style sheet.
 */
public class FontSource
{
	private GlyphWriter styleSheet;

	/**
	 * null until a style sheet has been added.
	 */
	public final GlyphWriter getStyleSheet()
	{
		return styleSheet;
	}

	/**
	 * Adds the rules of the style sheet text after those already collected.
	 */
	public final void addStyleSheet(String text)
	{
		if (styleSheet == null)
			styleSheet = new GlyphWriter();
		styleSheet.parse(text);
	}
}
