package com.aspose.slides.internal.rows;

import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * Decodes the rows of an image that fall in a requested region.
 */
public interface RowDecoder
{
	void decodeStrip(IntRectangle rect);
}
