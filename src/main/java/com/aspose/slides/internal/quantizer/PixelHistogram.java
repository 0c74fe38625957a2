package com.aspose.slides.internal.quantizer;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

/**
 * Histogram of samples keyed by the value doubled and converted to int, so one key step is half a
 * sample unit. Also tracks the smallest and largest key.
 */
class PixelHistogram
{
	private Dictionary<Integer, Integer> ivCounts;

	/** 
	 Sample counts by scaled value
	*/
	public final Dictionary<Integer, Integer> getCounts()
	{
		return ivCounts;
	}
	private void setCounts(Dictionary<Integer, Integer> value)
	{
		ivCounts = value;
	}
	private int ivMin;
	private int ivMax;
	private int ivIndex;

	/** 
	 Pixel index
	*/
	public final int getIndex()
	{
		return ivIndex;
	}
	private void setIndex(int value)
	{
		ivIndex = value;
	}
	public PixelHistogram(int index)
	{
		setCounts(new Dictionary<Integer, Integer>());
		setIndex(index);
		// These sentinels make the first sample set both min and max.
		ivMin = Integer.MAX_VALUE;
		ivMax = Integer.MIN_VALUE;
	}

	/** 
	 Adds new value of pixel intensity to histogram
	 
	 @param value Double value to be added as pixel intensity
	 
	 @return integer bucket key
	*/
	public final int addSample(double value)
	{
		// For example, 2.5 gives key 5 and -1.5 gives key -3.
		int key = toScaled(value);
		if (getCounts().containsKey(key))
		{
			getCounts().set_Item(key, getCounts().get_Item(key).intValue() + 1);
		}
		else
		{
			getCounts().addItem(key, 1);
		}
		if (ivMax < key)
		{
			ivMax = key;
		}
		if (ivMin > key)
		{
			ivMin = key;
		}
		return key;
	}

	/** 
	 Groups pixel intensities by bucket size
	 
	 @return Grouped by buckets counts
	*/
	public final Dictionary<Integer, Integer> groupByStep(int bucketStep)
	{
		Dictionary<Integer, Integer> grouped = new Dictionary<Integer, Integer>();
		Iterator<KeyValuePair<Integer, Integer>> iterator = getCounts().iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair<Integer, Integer> kv = iterator.next();
				// A bucket spans 2 * bucketStep keys, and the division truncates toward zero. With
				// step 3 the divisor is 6: keys 7 and 11 go to 1, key -7 goes to -1, and keys
				// -5..5 all go to 0. A step of 0 throws ArithmeticException.
				int key = kv.getKey() / (bucketStep << 1);

				if (grouped.containsKey(key))
				{
					grouped.set_Item(key, grouped.get_Item(key).intValue() + kv.getValue());
				}
				else
				{
					grouped.addItem(key, kv.getValue());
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
		return grouped;
	}

	/** 
	 Returns original values as readable float
	 
	 @param tolerance Value to add tolerance to distortion
	 
	 @return Linear list of readable double value centers of each bucket
	*/
	public final List<Double> getBucketCenters(double tolerance)
	{
		List<Double> result = new List<Double>();
		Iterator<KeyValuePair<Integer, Integer>> iterator = getCounts().iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair<Integer, Integer> kv = iterator.next();
				// Halves the key back to sample units and moves it away from zero by tolerance.
				// With tolerance 0.25, key 5 gives 2.75 and key -3 gives -1.75. Order follows
				// getCounts() iteration.
				result.addItem((double)kv.getKey() / 2 + (kv.getKey() >= 0 ? tolerance : -tolerance));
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
		return result;
	}

	/** 
	 Calculates the upper limit of the precision for the pixel
	 
	 @return Upper limit for precision
	*/
	public final int clampRate(int bpp, int totalLength)
	{
		int b = bpp;
		// Only pixel 0 has its rate capped by totalLength.
		if (getIndex() == 0 && bpp > totalLength)
		{
			b = totalLength;
		}

		// Range is |max|, plus |min| when min is negative. For example, min -4 and max 6 give 10,
		// while min 2 and max 6 give 6.
		int range = SystemMath.abs(ivMax);
		if (ivMin < 0)
		{
			range -= ivMin;
		}

		// A zero range becomes 1, so the upper bound is never below 1.
		if (range == 0)
		{
			range++;
		}

		return b > range ? range : b;
	}

	/** 
	 Calculates the lower limit of the precision for the pixel
	 
	 @return Bottom limit for number of bits precision
	*/
	public final int passThrough(int bpp)
	{
		int b = bpp;
		return b;
	}

	private int toScaled(double value)
	{
		return TypeCasts.toInt32(value >= 0 ? 2.0 * value : -2.0 * -value, 14);
	}
}
