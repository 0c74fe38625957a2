package com.aspose.slides.internal.quantizer;

import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.evaluation.ValueEvaluator;
import com.aspose.slides.internal.quantutil.QuantIndex;

/** 
 Final matrix to optimize quantization table based on rates and distortions
*/
class RateMatrix extends ValueEvaluator
	{
	/**
	 * Multiplier for rates, set from the third constructor argument.
	 */
	private final int bits;
	private final int rangeMax;

	private double[] zxCache;

	/** 
	 Rates matrix
	*/
	
	private int[][] ivRates;

	public final int[][] getRates()
	{
		return ivRates;
	}
	private void setRates(int[][] value)
	{
		ivRates = value;
	}
	private int ivPixelCount;

	/** 
	 Block size in pixels
	*/
	public final int getPixelCount()
	{
		return ivPixelCount;
	}
	private void setPixelCount(int value)
	{
		ivPixelCount = value;
	}

	/** 
	 Rates matrix
	*/

	public RateMatrix(int bpp, int length, int bits)
	{
		setRates(new int[bpp][]);
		for (int i = 0; i < bpp; i++)
		{
			getRates()[i] = new int[length];
		}

		setPixelCount(bpp);
		rangeMax = length;
		this.bits = bits;
	}

	/**
	  Fills matrix value by pixel index and acquired precision
	  @param index Pixel index in block
	  @param bits Acquired precision
	  @param value Double rate value
	*/

	public final void setRate(int index, int bits, double value)
	{
		if (index > getPixelCount())
		{
			throw new IndexOutOfRangeException("Pixel number exceeds block size");
		}
		if (bits > rangeMax)
		{
			throw new IndexOutOfRangeException("Quantization value exceeds configured maximum");
		}
		// Scales the rate by bits/64 before converting to int. For example, value 16 with bits 8
		// gives 2.
		getRates()[index][QuantIndex.valueToIndex(bits)] = TypeCasts.toInt32(value / 64.0 * this.bits, 14);
	}

	/**
	 Calculates blocks entropy by occurences and total number of values in block
	 @param occurrences Number of pixels/nodes
	 @param totalBlocks Total number of pixels
	 @return Rate value
	*/
	public final double getCachedRate(int occurrences, int totalBlocks)
	{
		// The cache is built once for the first total seen, and slot 0 stores that total. Calls
		// with another total bypass the cache but never rebuild it.
		if (zxCache == null)
		{
			zxCache = new double[5000];
			zxCache[0] = totalBlocks;
		}

		OccurrenceEntropy oe = new OccurrenceEntropy(occurrences, totalBlocks);
		double result = 0.0;

		// index 0 holds the total the cache was built for
		boolean isCached = zxCache.length > occurrences + 1 && TypeCasts.toInt32(Double.valueOf(zxCache[0]), 14) == totalBlocks;

		if (isCached)
		{
			result = zxCache[occurrences + 1];
		}

		// A 0 slot means not yet computed, so a true zero entropy is evaluated again on every
		// call.
		if (result == 0.0)
		{
			result = evaluate(oe);
			if (isCached)
			{
				zxCache[occurrences + 1] = result;
			}
		}
		return result;
	}
	
	/** 
	 Returns quant values for optimized quantization table based on related indexes
	 
	 @param indexes Indexes of related values for optimized quantization table
	 
	 @return Optimized quantization table
	*/
	public final int[] lookupRates(int[] indexes)
	{
		int[] vals = new int[indexes.length];

		for (int i = 0; i < indexes.length; i++)
		{
			int col = QuantIndex.valueToIndex(indexes[i]);

			// Entries outside the matrix stay 0.
			if (i < getPixelCount() && col < this.rangeMax)
			{
				vals[i] = getRates()[i][col];
			}
		}
		return vals;
	}
}
