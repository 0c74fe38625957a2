package com.aspose.slides.internal.font2;

/**
 * The font data could not be selected or loaded.
 */
public class FontLoadException extends FontException {
	public FontLoadException(String message) {
		super(message);
	}

	public FontLoadException(String message, Throwable cause) {
		super(message, cause);
	}
}
