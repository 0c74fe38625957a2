/*
 * Decodes the source data inside a crop rectangle, expands its rows into one byte array per row,
 * then widens samples of fewer than 8 bits in place. initialize must run before getScaledPixels
 * returns anything but null, and the returned arrays are the field itself.
 */
package com.aspose.slides.internal.jpeg5;

import com.aspose.slides.internal.codec.BufferedByteReader;
import com.aspose.slides.internal.codec.ImagePixelConverter;
import com.aspose.slides.internal.codec.JpegDecoder;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io3.OffsetStream;

public final class BitDepthScaler extends DecoderState
{
	private byte[][] scaledPixels;

	public final void initialize(BufferedByteReader byteReader, IntRectangle cropRegion)
	{
		OffsetStream data = byteReader.source;
		data.setPosition(0L);
		JpegDecoder codec = new JpegDecoder();
		codec.copyBoundsTo(cropRegion.copy());
		this.scaledPixels = ImagePixelConverter.upscaleRows(codec.decode(data), codec.getParams(), codec.getBounds().copy());
		this.rescaleSamples(codec.getParams().getGamma());
	}

	public final byte[][] getScaledPixels()
	{
		return this.scaledPixels;
	}

	// stretches samples of fewer than 8 bits to the full 0..255 range
	private void rescaleSamples(int bits)
	{
		if (bits < 8)
		{
			int qmax = (1 << bits) - 1;
			int max = 255;
			
			for (int z = 0, k = this.scaledPixels.length; z < k; z++)
			{
				byte[] dcmps = this.scaledPixels[z];
				for (int n = 0; n < dcmps.length; n++)
				{
					// Masking with 255 reads a stored 200 as 200 rather than -56; with 4 bits qmax
					// is 15, so 15 becomes 255 and 7 becomes 7*255/15 = 119.
					dcmps[n] = (byte)((dcmps[n] & 255) * max / qmax);
				}
			}
		}
	}
	
	
	
}
