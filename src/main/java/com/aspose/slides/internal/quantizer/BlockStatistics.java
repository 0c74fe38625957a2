package com.aspose.slides.internal.quantizer;

import com.aspose.slides.exceptions.IndexOutOfRangeException;

/**
 * Per-pixel histograms for one block index. A pixel's histogram is created on its first sample.
 */
class BlockStatistics
{
	private final PixelHistogram[] ivPixels;
	private int ivIndex;

	/** 
	 Block index (component)
	*/
	public final int getIndex()
	{
		return ivIndex;
	}
	private void setIndex(int value)
	{
		ivIndex = value;
	}
	public BlockStatistics(int pixelCount, int idx)
	{
		ivPixels = new PixelHistogram[pixelCount];
		setIndex(idx);
	}

	/** 
	 Updates block statistics with new pixel sample
	*/
	public final void addValue(double value, int idx)
	{
		if (idx > ivPixels.length)
		{
			throw new IndexOutOfRangeException("Pixel number exceeds block size");
		}
		if (ivPixels[idx] == null)
		{
			ivPixels[idx] = new PixelHistogram(idx);
		}
		ivPixels[idx].addSample(value);
	}

	/** 
	 Returns PixelHistogram for pixel with specified index
	*/
	public final PixelHistogram getPixel(int idx)
	{
		if (idx > ivPixels.length)
		{
			throw new IndexOutOfRangeException("Pixel number exceeds block size");
		}
		// A pixel that never got a sample has no histogram. Callers that read every pixel need
		// each one sampled at least once.
		if (ivPixels[idx] == null)
		{
			throw new IndexOutOfRangeException("The statistics for pixel is not ready");
		}
		return ivPixels[idx];
	}

	/** 
	 Computes lower and upper bounds for building the rate and distortion matrices
	 
	 @return 2D array of integer bounds. [0][] - bottom bounds, [1][] - upper bounds
	*/
	public final int[][] computeBounds(int totalPrecision, int bpp, int type)
	{
		// Row 0 holds the lower bound per pixel and row 1 the upper. A pixel without a histogram
		// makes this throw NullPointerException.
		int[][] result = new int[2][];
		result[0] = new int[ivPixels.length];
		result[1] = new int[ivPixels.length];

		for (int s = 0; s < ivPixels.length; s++)
		{
			result[0][s] = ivPixels[s].passThrough(totalPrecision);
			result[1][s] = ivPixels[s].clampRate(bpp, type);

			// The upper bound is raised to the lower, so lower <= upper always holds. For example,
			// lower 8 with clamp 3 gives the range [8, 8].
			if (result[1][s] < result[0][s])
			{
				result[1][s] = result[0][s];
			}
		}
		return result;
	}
}
