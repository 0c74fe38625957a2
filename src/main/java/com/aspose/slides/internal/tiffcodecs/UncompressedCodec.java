package com.aspose.slides.internal.tiffcodecs;

import com.aspose.slides.internal.tiff4.TiffFrameOptions;

/**
 * The codec of options with compression level 0, whose data is stored as it is: only the sample
 * layout is checked.
 */
public class UncompressedCodec extends TiffCodec
{
	public UncompressedCodec(TiffFrameOptions options)
	{
		super(options);
	}

	@Override
	public boolean flush(boolean throwOnError)
	{
		return checkSampleLayout(throwOnError);
	}
}
