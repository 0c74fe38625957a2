package com.aspose.slides;

import com.aspose.slides.internal.drawingtext.FontMetrics2;

/**
 * A font used by the slides being exported: the font it resolved to, the name the text asked
 * for, and the name it is shown (and embedded) under.
 */
final class MappingEntry
{
	private final FontMetrics2 fontDescriptor;
	private final String originalName;
	private final String displayText;

	MappingEntry(FontMetrics2 fontDescriptor, String originalName, String displayText)
	{
		this.fontDescriptor = fontDescriptor;
		this.originalName = originalName;
		this.displayText = displayText;
	}

	final FontMetrics2 getFontDescriptor()
	{
		return fontDescriptor;
	}

	final String getOriginalName()
	{
		return originalName;
	}

	/**
	 * The font name the export uses for this font.
	 */
	final String getDisplayText()
	{
		return displayText;
	}
}
