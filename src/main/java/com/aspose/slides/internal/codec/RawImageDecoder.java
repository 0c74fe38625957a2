/*
 * Turns per-component planes into one packed byte array. It allocates width times height times
 * bytesPerPixel bytes for the area and hands the planes, a copy of the area and bandCount to the
 * converter's convertPlanar.
 */
package com.aspose.slides.internal.codec;

import com.aspose.slides.internal.colorconvert.ColorConverterBase;
import com.aspose.slides.internal.drawing2.IntRectangle;

public class RawImageDecoder
{
	private final ColorConverterBase decoder;
	private final int bandCount;
	private final int bytesPerPixel;

	public RawImageDecoder(ColorConverterBase oldColorConverterBase,
			int bytePixelCount, int bandCount0)
	{
		decoder = oldColorConverterBase;
		bytesPerPixel = bytePixelCount;
		bandCount = bandCount0;
	}

	public final byte[] decode(byte[][] planes, IntRectangle area)
	{
		byte[] slices = new byte[area.getHeight() * area.getWidth()
				* bytesPerPixel];

		decoder.convertPlanar(area.copy(), planes, 0, slices, 0, bandCount);

		return slices;
	}

}
