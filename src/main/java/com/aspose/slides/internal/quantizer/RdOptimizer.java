/*
 * Picks one quantization value per pixel row so that the summed integer distortion is smallest
 * while the summed rate stays within a length budget. optimize seeds row 0, then extends each
 * reachable total length row by row. For every row and length it keeps the least distortion and
 * the quant value that reached it. backtrack walks those pointers from the last row back to the
 * first, so it depends on optimize having filled minPointers.
 */
package com.aspose.slides.internal.quantizer;

import com.aspose.slides.internal.encodererrors.EncoderException;
import com.aspose.slides.internal.jpegencoder.ImageInfo;
import com.aspose.slides.internal.quantutil.JaggedArrays;
import com.aspose.slides.internal.quantutil.QuantIndex;
import com.aspose.slides.ms.System.SystemArray2;

/** 
 A class for RD optimized quantization table search algorithm
*/
class RdOptimizer
{
	private final int rowCount;
	private final int colCount;
	private final int[][] minDistortions;
	private final int[][] minPointers;
	private final ImageInfo imageConfig;

	/** 
	 Distortions optimizer class.
	*/
	public RdOptimizer(int pixels, int length, ImageInfo config)
	{
		rowCount = pixels;
		colCount = length;
		// Both tables have length + 1 columns, so every total from 0 to the budget has a cell.
		// Integer.MAX_VALUE in minDistortions marks a length not yet reached, and a pointer of 0
		// means no choice was recorded.
		minDistortions = new int[pixels][];
		for (int i = 0; i < pixels; i++)
		{
			minDistortions[i] = new int[length + 1];
		}

		JaggedArrays.fill(minDistortions, Integer.MAX_VALUE);

		minPointers = new int[pixels][];
		for (int i = 0; i < pixels; i++)
		{
			minPointers[i] = new int[length + 1];
		}

		imageConfig = config;
	}

	/** 
	 This algorithm searches for an optimized quant table under a length constraint.
	 It fills pointers to the state providing the optimal trade-off between rate and
	 distortion for each length.
	 
	 @return Optimal length
	*/
	public final int optimize(RateMatrix rateMatrix, DistortionMatrix distortionMatrix, int[][] bounds)
	{
		int[][] rates = rateMatrix.getRates();
		int[][] distortions = distortionMatrix.discretize();
		initFirstRow(rates, distortions, bounds);
		int n = colCount;
		int T = SystemArray2.wrap(distortions, 1, true).getDimensionLength(0);

		final int bpp = imageConfig.getBytesPerPixel();
		int[] div = new int[bpp];
		for (int i = 0; i < bpp; i++)
		{
			div[i] = QuantIndex.indexToValue(i, bpp);
		}

		for (int i = 1; i < T; i++)
		{
			int mj = QuantIndex.valueToIndex(bounds[0][i]);
			int Mj = QuantIndex.valueToIndex(bounds[1][i]);

			// Example: if row i-1 reaches length 10 with distortion 40 and column j costs rate 3
			// and distortion 5, then length 13 of row i takes 45 unless it already holds less.
			// Totals above n are dropped.
			for (int s = 0; s <= n; s++)
			{
				if (minDistortions[i - 1][s] != Integer.MAX_VALUE)
				{
					for (int j = mj; j <= Mj; j++)
					{
						int b = s + rates[i][j];
						if (b <= n)
						{
							int d = distortions[i][j] + minDistortions[i - 1][s];
							if (d < minDistortions[i][b])
							{
								minDistortions[i][b] = d;
								minPointers[i][b] = QuantIndex.indexToValue(j, bpp);
							}
						}
					}
				}
			}
		}

		return findOptimalLength(rateMatrix, n);
	}

	/** 
	 Backtrack algorithm to find optimized quantization table
	 
	 @return Quantization table
	*/
	public final int[] backtrack(int startLength, RateMatrix rateMatrix)
	{
		if (startLength < 0)
		{
			return null;
		}

		int[] quant = new int[rowCount];
		int s = startLength;
		for (int i = rowCount - 1; i >= 0; i--)
		{
			if (s >= 0 && s <= colCount)
			{
				// When no pointer is recorded, the image height is used as the quant value.
				// Subtracting that value's rate gives the length the previous row must have
				// reached.
				quant[i] = minPointers[i][s] > 0 ? minPointers[i][s] : imageConfig.getHeight();
			}

			s -= rateMatrix.getRates()[i][QuantIndex.valueToIndex(quant[i])];
		}
		return quant;
	}

	private void initFirstRow(int[][] rates, int[][] distortions, int[][] bounds)
	{
		for (int s = QuantIndex.valueToIndex(bounds[0][0]); s <= QuantIndex.valueToIndex(bounds[1][0]); s++)
		{
			if (rates[0][s] <= colCount && distortions[0][s] < minDistortions[0][rates[0][s]])
			{
				minDistortions[0][rates[0][s]] = distortions[0][s];
				minPointers[0][rates[0][s]] = QuantIndex.indexToValue(s, imageConfig.getBytesPerPixel());
			}
		}
	}

	/** Finds optimized quant table length
	  * 
	  * @param startLength Length to start with
	  */
	private int findOptimalLength(RateMatrix rateMatrix, int startLength)
	{
		int end = SystemArray2.wrap(minPointers, 1, true).getDimensionLength(0) - 1;
		// Lengths are tried from the full budget downward, and only those the last row reached.
		// The first whose backtracked table sums to at most the budget is returned, and length 0
		// is never tried.
		for (int length = startLength; length > 0; length--)
		{
			if (minPointers[end][length] > 0)
			{
				int[] indexes = backtrack(length, rateMatrix);

				if (indexes != null)
				{
					int qTableLength = QuantIndex.sum(rateMatrix.lookupRates(indexes));

					if (qTableLength <= colCount)
					{
						return length;
					}
				}
			}
		}
		throw new EncoderException("Optimization fault - nothing was optimized");
	}
}
