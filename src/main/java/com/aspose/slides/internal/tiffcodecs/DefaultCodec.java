package com.aspose.slides.internal.tiffcodecs;

import com.aspose.slides.internal.tiff4.TiffFrameOptions;

/**
 * The codec of every compression without a codec of its own: the sample layout, and the number
 * of samples the photometric interpretation needs (0 and 1 gray, 2 RGB, 3 palette, 5 separated,
 * 6 YCbCr).
 */
public class DefaultCodec extends TiffCodec
{
	public DefaultCodec(TiffFrameOptions options)
	{
		super(options);
	}

	@Override
	public boolean flush(boolean throwOnError)
	{
		if (!checkSampleLayout(throwOnError))
		{
			return false;
		}
		int samples = getOptions().getSamplesPerPixel() & 0xFFFF;
		switch (getOptions().getPhotometricInterpretation())
		{
			case 2:
			case 6:
				if (samples < 3)
				{
					return fail("RGB and YCbCr data need at least 3 samples per pixel.", throwOnError);
				}
				break;
			case 3:
				if (samples != 1)
				{
					return fail("Palette data needs 1 sample per pixel.", throwOnError);
				}
				break;
			case 5:
				if (samples < 4)
				{
					return fail("Separated data needs at least 4 samples per pixel.", throwOnError);
				}
				break;
			default:
				break;
		}
		return true;
	}
}
