package com.aspose.slides.internal.font2;

/**
 * A font program holds an object that its format does not allow.
 */
public class InvalidFontException extends FontException {
	public InvalidFontException(String message) {
		super(message);
	}

	public InvalidFontException(String message, Throwable cause) {
		super(message, cause);
	}
}
