package com.aspose.slides.internal.font2;

/**
 * A layout table (GSUB, GPOS, GDEF) holds a lookup or subtable that cannot be applied.
 */
public class ZeroOffsetException extends FontException {
	public ZeroOffsetException(String message) {
		super(message);
	}

	public ZeroOffsetException(String message, Throwable cause) {
		super(message, cause);
	}
}
