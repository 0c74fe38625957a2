package com.aspose.slides.internal.quantizer;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.encodererrors.EncoderException;
import com.aspose.slides.internal.encodererrors.EncoderStageException;
import com.aspose.slides.internal.jpegencoder.ImageInfo;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/** 
 Quantization table builder. A class to calculate optimal quantization table
 from image block statistics based on R-D algorithms.
 Blocks of image are sent to AddBlockValues and then 
 built by GatherStatistics.
 The algorithm operates in two steps:
 -1. calculating rates and distortions
 -2. searching for optimum quantization table under a length constraint
*/
public class QuantizerBuilder
{
	private final ImageInfo imageConfig;
	/**
	 * Null until the first addBlockValues call, and gatherStatistics and buildQuantTables return
	 * null before then.
	 */
	private ComponentBlocks blocks;
	
	public QuantizerBuilder(ImageInfo config)
	{
		imageConfig = config;
	}

	/**
	  Accumulates source image block information.
	  @param index Index of current block
	  @param values Array of block values
	*/

	public final void addBlockValues(int index, double[] values)
	{
		if (blocks == null)
		{
			// Every block has 64 pixels, so each values array needs at least 64 entries. Indexes
			// must be below getLength().
			blocks = new ComponentBlocks(64, imageConfig.getLength());
		}

		blocks.addValues(index, values);
	}

	/**
	 Called after all blocks are fed via addBlockValues and ready to build quantization table.
	 Builds optimized quantization table and return it as result array.
	 @param current Number of blocks the statistics were gathered for
	 @param offset Divisor applied to the distortion values
	 @return Optimized quantization table
	*/
	public final QuantizationTables gatherStatistics(int current, int offset)
	{
		if (blocks == null)
		{
			return null;
		}

		try
		{
			// current must equal the samples fed per pixel, because buildRates checks that each
			// pixel's bucket counts sum to it. offset divides every distortion.
			blocks.setCurrent(current);
			blocks.setOffset(offset);
			return buildQuantTables();
		}
		catch (RuntimeException ex)
		{
			// Only the message survives wrapping, and nested stages chain their prefixes into it.
			throw new EncoderStageException(StringHelper.concat4("Error gathering image statistics : ", ex.getMessage()));
		}
	}

	/**
	  Builds optimized quantization table for gathered statistics
	*/
	public final QuantizationTables buildQuantTables()
	{
		if (blocks == null)
		{
			return null;
		}

		try
		{
			QuantizationTables q = new QuantizationTables(imageConfig.getLength());
			// Every block index below getLength() must have been fed. Otherwise getBlock returns
			// null and the bounds call throws.
			for (int b = 0; b < imageConfig.getLength(); b++)
			{
				BlockStatistics block = blocks.getBlock(b);
				RateMatrix rm = buildRates(b, blocks);
				DistortionMatrix dm = buildDistortions(b, blocks);
				// Bounds are computed again in buildRates and buildDistortions with the same
				// arguments. The histograms are unchanged in between, so all three results match.
				int[] qTable = optimizeTable(rm, dm, block.computeBounds(imageConfig.getHeight(), imageConfig.getBytesPerPixel(), imageConfig.getType()));

				if (qTable == null)
				{
					throw new EncoderException(StringHelper.format("RD optimized quantization table for {0} is not ready", new Object[]{qTable}));
				}

				// Stored under the block's own index, which equals b, with the table's per-pixel
				// rates and distortions.
				q.addComponent(block.getIndex(), qTable, rm.lookupRates(qTable), dm.lookupValues(qTable));
			}
			return q;
		}
		catch (RuntimeException ex)
		{
			throw new EncoderStageException(StringHelper.concat4("Error building quantization tables : ", ex.getMessage()));
		}
	}

	/** 
	 Builds rates matrix independently from distortions
	 @param block Block index that is current processed
	 @return Rates matrix
	*/
	public final RateMatrix buildRates(int block, ComponentBlocks blocks)
	{
		try
		{
			// The image width becomes the rate multiplier.
			RateMatrix r = new RateMatrix(blocks.getPixelCount(), imageConfig.getBytesPerPixel(), imageConfig.getWidth());
			BlockStatistics blockStats = blocks.getBlock(block);
			int[][] bounds = blockStats.computeBounds(imageConfig.getHeight(), imageConfig.getBytesPerPixel(), imageConfig.getType());
			for (int pixel = 0; pixel < blocks.getPixelCount(); pixel++)
			{
				PixelHistogram stats = blockStats.getPixel(pixel);
				// Produces one rate per step s in the pixel's bounds. s is also the bucket step.
				for (int s = bounds[0][pixel]; s <= bounds[1][pixel]; s++)
				{
					Dictionary<Integer, Integer> grouped = stats.groupByStep(s);
					double result = 0.0;
					int counts = 0;

					Iterator<KeyValuePair<Integer, Integer>> iterator = grouped.iterator();
					try
					{
						while (iterator.hasNext())
						{
							int value = iterator.next().getValue();
							// Sums -p*log2(p) over non-empty buckets with p = count/current. For
							// example, 4 samples split 2 and 2 give 0.5+0.5=1.0.
							if (value > 0)
							{
								result += r.getCachedRate(value, blocks.getCurrent());
								counts += value;
							}
						}
					}
					finally
					{
						// release the enumerator if it holds resources
						if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
						{
							((IDisposable)iterator).dispose();
						}
					}

					// Each sample falls in exactly one bucket, so the counts must equal current.
					if (counts != blocks.getCurrent())
					{
						throw new EncoderException(StringHelper.format("Rates calculation error : number of {0} does not equal to the number of {1}", counts, blocks.getCurrent()));
					}

					r.setRate(pixel, s, result);
				}
			}
			return r;
		}
		catch (RuntimeException ex)
		{
			throw new EncoderStageException(StringHelper.concat4("Error building rates matrix : ", ex.getMessage()));
		}
	}

	/** 
	 Builds distortions matrix independently from rates
	 @param block Block index that is current processed
	*/
	public final DistortionMatrix buildDistortions(int block, ComponentBlocks blocks)
	{
		try
		{
			DistortionMatrix d = new DistortionMatrix(blocks.getPixelCount(), imageConfig.getBytesPerPixel());
			BlockStatistics blockStats = blocks.getBlock(block);
			int[][] bounds = blockStats.computeBounds(imageConfig.getHeight(), imageConfig.getBytesPerPixel(), imageConfig.getType());

			for (int pixel = 0; pixel < blocks.getPixelCount(); pixel++)
			{
				PixelHistogram stats = blockStats.getPixel(pixel);
				// A tolerance of 0.25 moves each bucket center a quarter unit away from zero.
				List<Double> rounded = stats.getBucketCenters(0.25);

				// One center is required per histogram key.
				if (rounded == null || stats == null || stats.getCounts() == null || rounded.size() != stats.getCounts().size())
				{
					throw new EncoderException("Counters for original values and buckets are not the same");
				}

				for (int q = bounds[0][pixel]; q <= bounds[1][pixel]; q++)
				{
					double result = 0.0;
					int index = 0;

					// index pairs each key with its center, which relies on getCounts() iterating
					// in the same order as in getBucketCenters.
					Iterator<KeyValuePair<Integer, Integer>> iterator = stats.getCounts().iterator();
					try
					{
						while (iterator.hasNext())
						{
							KeyValuePair<Integer, Integer> kv = iterator.next();
							result += d.computeDistortion(rounded.get_Item(index), kv.getKey(), kv.getValue(), q);
							index++;
						}
					}
					finally
					{
						// release the enumerator if it holds resources
						if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
						{
							((IDisposable)iterator).dispose();
						}
					}
					// Stored divided by offset.
					d.setValue(pixel, q, result, blocks.getOffset());
				}
			}
			return d;
		}
		catch (RuntimeException ex)
		{
			throw new EncoderStageException(StringHelper.concat4("Error building distortions matrix : ", ex.getMessage()));
		}
	}

	/** 
	 A method for RD optimized quantization table search
	*/
	public final int[] optimizeTable(RateMatrix rateMatrix, DistortionMatrix distortionMatrix, int[][] bounds)
	{
		try
		{
			// Rows are pixels, and the rate budget spans the padded length.
			RdOptimizer rq = new RdOptimizer(rateMatrix.getPixelCount(), imageConfig.getPaddedLength(), imageConfig);
			int length = rq.optimize(rateMatrix, distortionMatrix, bounds);
			// Backtracks again from the chosen length to produce the table returned.
			int[] result = rq.backtrack(length, rateMatrix);
			return result;
		}
		catch (RuntimeException ex)
		{
			throw new EncoderStageException(StringHelper.concat4("RD optimizer error : ", ex.getMessage()));
		}
	}
}
