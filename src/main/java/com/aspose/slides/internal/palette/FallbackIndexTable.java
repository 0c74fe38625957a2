package com.aspose.slides.internal.palette;

import com.aspose.slides.internal.io3.PixelFormat;

/**
 * Supplies the index table a color converter uses under color model 2: entry v of the table is
 * the destination index for source pixel value v.
 */
public interface FallbackIndexTable
{
	/**
	 * Fills table, one entry per source pixel value, with the destination indices.
	 *
	 * @param table        the table to fill; its length is 2 to the source bits per pixel
	 * @param targetFormat the destination pixel format
	 * @param sourceFormat the source pixel format
	 */
	void convert(int[] table, PixelFormat targetFormat, PixelFormat sourceFormat);
}
