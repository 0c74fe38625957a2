package com.aspose.slides.internal.font2;

/**
 * A parser of a font program (AFM, Type 1, CFF) failed on its part of the data.
 */
public class FontParseException2 extends FontException {
	public FontParseException2(String message) {
		super(message);
	}

	public FontParseException2(String message, Throwable cause) {
		super(message, cause);
	}
}
