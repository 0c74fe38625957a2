package com.aspose.slides.internal.layout;

/**
 * The keep a layout writer reports towards the content before and after it (see
 * LayoutWriter.getKind and getMode); NONE puts no keep on the break.
 */
public enum LayoutKind {
	/** No keep. */
	NONE
}
