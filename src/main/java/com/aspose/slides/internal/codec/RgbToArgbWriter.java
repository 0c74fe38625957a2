/*
 * Adapts packed three-byte pixels to an int-pixel consumer by packing each triple with opaque
 * alpha, then passes copies of the rectangle and dimensions on.
 */
package com.aspose.slides.internal.codec;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;

class RgbToArgbWriter implements com.aspose.slides.internal.imaging.PackedWriter
{

	private final com.aspose.slides.internal.imaging.PixelConsumer sink;

	public RgbToArgbWriter(com.aspose.slides.internal.imaging.PixelConsumer sink)
	{
		this.sink = sink;
	}

	@Override
	public final void writePacked(IntRectangle rect, byte[] buf, IntPoint2 oldDims,
			IntPoint2 dims)
	{
		if (buf.length % 3 != 0)
		{
			throw new ArgumentException(
					"Data must contain 3 bytes for each pixel.");
		}
		int[] dataInt = new int[buf.length / 3];
		int z = 0;
		for (int i = 0; i < buf.length; i += 3)
		{
			// The first byte of a triple goes to the lowest bits, so the bytes 0x10, 0x20, 0x30
			// become 0xFF302010.
			dataInt[z++] = 255 << 24 | (buf[i + 2] & 0xff) << 16
					| (buf[i + 1] & 0xff) << 8 | (buf[i] & 0xff);
		}
		sink.consume(rect.copy(), dataInt, oldDims.copy(), dims.copy());
	}
}
