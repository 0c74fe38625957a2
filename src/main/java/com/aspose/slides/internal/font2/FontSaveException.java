package com.aspose.slides.internal.font2;

/**
 * The font cannot be written in its format.
 */
public class FontSaveException extends FontException {
	public FontSaveException(String message) {
		super(message);
	}

	public FontSaveException(String message, Throwable cause) {
		super(message, cause);
	}
}
