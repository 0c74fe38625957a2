/*
 * Signals that a font cannot be subset, with an optional underlying cause.
 */
package com.aspose.slides.internal.font2;

/**
 * The font cannot be subset.
 */
public class FontSubsetException extends FontException {
	public FontSubsetException(String message) {
		super(message);
	}

	public FontSubsetException(String message, Throwable cause) {
		super(message, cause);
	}
}
