package com.aspose.slides.internal.tiffcodecs;

import com.aspose.slides.internal.tiff4.TiffFrameOptions;

/**
 * The codec of JPEG compressed (compression 7) gray (photometric 1) data: 1 sample(s) of 8 bits per pixel.
 */
public class JpegGrayCodec extends TiffCodec
{
	public JpegGrayCodec(TiffFrameOptions options)
	{
		super(options);
	}

	@Override
	public boolean flush(boolean throwOnError)
	{
		if (!checkSamples(1, 8, throwOnError))
		{
			return false;
		}
		return true;
	}
}
