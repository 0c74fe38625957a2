package com.aspose.slides.internal.stripdecoding;

import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * Decodes the strips of an image that cover a requested region.
 */
public abstract class StripDecoder
{
	/**
	 * Decodes the pixels of rect and hands them to the decoder's output.
	 */
	public abstract void decodeStrip(IntRectangle rect);
}
