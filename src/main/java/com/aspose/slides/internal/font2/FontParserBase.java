package com.aspose.slides.internal.font2;

/**
 * A reader that builds a font from the data of one font type.
 */
public abstract class FontParserBase {
	/**
	 * Reads the font that fontData describes. Throws a FontException when the data is not a font
	 * this reader can read.
	 */
	public abstract Font2 load(FontFaceInfo fontData);
}
