/*
 * Reads horizontal metrics: numberOfHMetrics advance and bearing pairs, then one left bearing for
 * each remaining glyph, with negative counts clamped to zero. getMetric serves glyphs past the
 * pairs from the last advance and the extra bearings.
 */
package com.aspose.slides.internal.fonts4;

import com.aspose.slides.internal.xmlnames.InstanceFactory;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.util.FontStreamReader;

public class HmtxTable
{

	// Registers the factory for default HorizontalMetric instances
	static
	{
		TypeCasts.cacheFactory(HorizontalMetric.class, new InstanceFactory()
		{
			public HorizontalMetric createMetric()
			{
				return new HorizontalMetric();
			}

			@Override
			public Object create()
			{
				return createMetric();
			}
		});
	}

	public HorizontalMetric[] metrics;
	public short[] leftBearings;

	public HmtxTable(FontStreamReader reader, int numberOfHMetrics, int numGlyphs)
	{
		metrics = new HorizontalMetric[Math.max(0, numberOfHMetrics)];

		for (int i = 0; i < metrics.length; i++)
		{
			metrics[i] = new HorizontalMetric(reader);
		}

		leftBearings = new short[Math.max(0, numGlyphs - metrics.length)];

		for (int i = 0; i < leftBearings.length; i++)
		{
			leftBearings[i] = reader.readInt16();
		}
	}

	/**
	 * In-range glyphs get the stored instance itself. Otherwise, with 3 metrics and 5 glyphs,
	 * index 4 gets metrics[2].advance and leftBearings[1]. Indexes beyond both arrays, negatives
	 * included, get bearing 0, and the advance is 0 when there are no metrics.
	 */
	public final HorizontalMetric getMetric(int glyphIndex)
	{
		if (glyphIndex >= 0 && glyphIndex < metrics.length)
		{
			return metrics[glyphIndex];
		}

		int advance = 0;

		if (metrics.length > 0)
		{
			HorizontalMetric tmpReturn = metrics[metrics.length - 1].copy();
			advance = tmpReturn.advance;
		}

		short leftSideBearing = 0;

		if ((glyphIndex - metrics.length) >= 0 && (glyphIndex - metrics.length) < leftBearings.length)
		{
			leftSideBearing = leftBearings[(glyphIndex - metrics.length)];
		}

		return new HorizontalMetric(advance, leftSideBearing);
	}
}
