package com.aspose.slides.internal.font2;

/**
 * The data of a font could not be parsed.
 */
public class FontParseException extends FontException {
	public FontParseException(String message) {
		super(message);
	}

	public FontParseException(String message, Throwable cause) {
		super(message, cause);
	}
}
