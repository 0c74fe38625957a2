package com.aspose.slides.internal.font2;

/**
 * The font type, or an operation asked of it, is not supported.
 */
public class UnsupportedFontException extends FontException {
	public UnsupportedFontException(String message) {
		super(message);
	}

	public UnsupportedFontException(String message, Throwable cause) {
		super(message, cause);
	}
}
