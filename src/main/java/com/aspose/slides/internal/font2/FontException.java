package com.aspose.slides.internal.font2;

/**
 * Base of the errors raised while reading, building or writing a font.
 */
public class FontException extends RuntimeException {
	public FontException(String message) {
		super(message);
	}

	public FontException(String message, Throwable cause) {
		super(message, cause);
	}
}
