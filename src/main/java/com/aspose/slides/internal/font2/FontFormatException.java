package com.aspose.slides.internal.font2;

/**
 * The data is not in the font format that its reader expects.
 */
public class FontFormatException extends FontException {
	public FontFormatException(String message) {
		super(message);
	}

	public FontFormatException(String message, Throwable cause) {
		super(message, cause);
	}
}
