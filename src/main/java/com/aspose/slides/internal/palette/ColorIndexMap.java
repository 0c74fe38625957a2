package com.aspose.slides.internal.palette;

import com.aspose.slides.internal.io3.PixelFormat;

/**
 * Supplies the palette index map a color converter applies to indexed pixels: entry i of the map is
 * the destination index for source index i.
 */
public interface ColorIndexMap
{
	/**
	 * Fills map, one entry per source index, with the destination indices.
	 *
	 * @param map          the map to fill; its length is the number of source indices
	 * @param targetFormat the destination pixel format
	 * @param sourceFormat the source pixel format
	 */
	void convert(byte[] map, PixelFormat targetFormat, PixelFormat sourceFormat);
}
