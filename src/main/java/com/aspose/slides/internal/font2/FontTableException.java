package com.aspose.slides.internal.font2;

/**
 * A font table is missing or its data cannot be used.
 */
public class FontTableException extends FontException {
	public FontTableException(String message) {
		super(message);
	}

	public FontTableException(String message, Throwable cause) {
		super(message, cause);
	}
}
