package com.aspose.slides.internal.font2;

/**
 * A metrics-only font (AFM without its program) was asked for glyph outlines.
 */
public class MetricFontException extends FontException {
	public MetricFontException(String message) {
		super(message);
	}

	public MetricFontException(String message, Throwable cause) {
		super(message, cause);
	}
}
