package com.aspose.slides.internal.font2;

/**
 * No font data was found for the font asked for.
 */
public class FontNotFoundException extends FontException {
	public FontNotFoundException(String message) {
		super(message);
	}

	public FontNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}
}
