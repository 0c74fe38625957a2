package com.aspose.slides.internal.blocks;

import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * Encodes an image one band of rows at a time, as StripDispatcher hands the bands out.
 */
public interface BlockProcessor
{
	void encode(IntRectangle rect);
}
