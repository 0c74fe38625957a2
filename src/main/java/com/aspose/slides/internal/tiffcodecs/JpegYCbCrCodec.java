package com.aspose.slides.internal.tiffcodecs;

import com.aspose.slides.internal.imagingexceptions.ArgumentRangeException;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;

/**
 * The codec of JPEG compressed (compression 7) YCbCr (photometric 6) data: 3 sample(s) of 8 bits per pixel.
 */
public class JpegYCbCrCodec extends TiffCodec
{
	public JpegYCbCrCodec(TiffFrameOptions options)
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
		// Reading the subsampling checks its values.
		try
		{
			getOptions().getYCbCrSubsampling();
		}
		catch (ArgumentRangeException e)
		{
			if (throwOnError)
			{
				throw e;
			}
			return false;
		}
		return true;
	}
}
