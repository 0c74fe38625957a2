package com.aspose.slides.internal.tiffcodecs;

import com.aspose.slides.internal.imagingexceptions.ArgumentRangeException;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;

/**
 * Checks that the tags of a frame's options fit together for the compression the options name;
 * TiffFrameOptions picks the codec for its compression and photometric interpretation.
 */
public abstract class TiffCodec
{
	private final TiffFrameOptions options;

	protected TiffCodec(TiffFrameOptions options)
	{
		this.options = options;
	}

	protected final TiffFrameOptions getOptions()
	{
		return options;
	}

	/**
	 * True when the options are consistent. Otherwise throws ArgumentRangeException when
	 * throwOnError is set, or returns false.
	 */
	public abstract boolean flush(boolean throwOnError);

	/**
	 * The check shared by every codec: one bits-per-sample value for each sample of a pixel (a
	 * single value stands for all samples).
	 */
	protected final boolean checkSampleLayout(boolean throwOnError)
	{
		int samples = options.getSamplesPerPixel() & 0xFFFF;
		int[] bits = options.getBitsPerSample();
		if (samples < 1)
		{
			return fail("SamplesPerPixel must be at least 1.", throwOnError);
		}
		if (bits != null && bits.length != 1 && bits.length != samples)
		{
			return fail("BitsPerSample must hold one value or one value per sample.", throwOnError);
		}
		return true;
	}

	/**
	 * True when the pixels have the given number of samples, each of the given bit depth.
	 */
	protected final boolean checkSamples(int samples, int bitsPerSample, boolean throwOnError)
	{
		if ((options.getSamplesPerPixel() & 0xFFFF) != samples)
		{
			return fail("SamplesPerPixel must be " + samples + " for this compression.", throwOnError);
		}
		int[] bits = options.getBitsPerSample();
		if (bits != null)
		{
			for (int value : bits)
			{
				if (value != bitsPerSample)
				{
					return fail("BitsPerSample must be " + bitsPerSample + " for this compression.", throwOnError);
				}
			}
		}
		return true;
	}

	protected static boolean fail(String message, boolean throwOnError)
	{
		if (throwOnError)
		{
			throw new ArgumentRangeException(message);
		}
		return false;
	}
}
