package com.aspose.slides.internal.fontimport;

/**
 * A cursor seen from its end: current steps back to the element before the cursor and returns it,
 * skipCurrent removes the element last returned.
 */
public interface ListPosition {

	boolean hasCurrent();

	Object current();

	void skipCurrent();
}
