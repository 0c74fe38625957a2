package com.aspose.slides.internal.tiffcodecs;

import com.aspose.slides.internal.tiff4.TiffFrameOptions;

/**
 * The codec of JPEG compressed (compression 7) RGB (photometric 2) data: 3 sample(s) of 8 bits per pixel.
 */
public class JpegRgbCodec extends TiffCodec
{
	public JpegRgbCodec(TiffFrameOptions options)
	{
		super(options);
	}

	@Override
	public boolean flush(boolean throwOnError)
	{
		if (!checkSamples(3, 8, throwOnError))
		{
			return false;
		}
		return true;
	}
}
