package com.aspose.slides.internal.linelayout;

/**
 * Fills the current line of a text layout with runs, starting at the line's start index and
 * setting its end index.
 */
public interface LineBreaker
{
	void text();
}
