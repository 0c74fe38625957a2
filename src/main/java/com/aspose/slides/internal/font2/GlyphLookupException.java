package com.aspose.slides.internal.font2;

/**
 * A glyph was asked for by a kind of id that the font does not support.
 */
public class GlyphLookupException extends FontException {
	public GlyphLookupException(String message) {
		super(message);
	}

	public GlyphLookupException(String message, Throwable cause) {
		super(message, cause);
	}
}
