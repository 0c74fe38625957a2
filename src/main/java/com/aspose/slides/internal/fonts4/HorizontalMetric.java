/*
 * Value type that pairs a glyph's advance width with its side bearing, read from a font stream as
 * an unsigned 16-bit advance followed by a signed 16-bit bearing. Copies and both clone methods
 * produce new instances, and equality compares the two fields.
 */
package com.aspose.slides.internal.fonts4;

import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.internal.util.FontStreamReader;
import com.aspose.slides.ms.System.ObjectUtil;

public class HorizontalMetric extends ValueBase
{
	/**
	 * Unsigned 16-bit value widened to int, so it stays non-negative.
	 */
	public int advance;

	public HorizontalMetric()
	{
	}

	public HorizontalMetric(int advance, short sideBearing)
	{
		this.advance = advance;
		this.sideBearing = sideBearing;
	}

	public short sideBearing;

	public HorizontalMetric(FontStreamReader reader)
	{
		this.advance = reader.readUInt16();
		this.sideBearing = reader.readInt16();
	}

	public void copyTo(final HorizontalMetric value)
	{
		HorizontalMetric target = value;

		if (target == null)
		{
			target = new HorizontalMetric();
		}
		target.advance = this.advance;
		target.sideBearing = this.sideBearing;
	}

	public HorizontalMetric copy()
	{
		HorizontalMetric tmpReturn = new HorizontalMetric();
		this.copyTo(tmpReturn);
		return tmpReturn;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	/**
	 * Field-wise comparison used by equals; the argument must be non-null.
	 */
	private boolean sameValues(HorizontalMetric o)
	{
		return o.advance == this.advance && o.sideBearing == this.sideBearing;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtil.referenceEquals(null, obj))
		{
			return false;
		}

		if (ObjectUtil.referenceEquals(this, obj))
		{
			return true;
		}

		if (!(obj instanceof HorizontalMetric))
		{
			return false;
		}

		return sameValues((HorizontalMetric) obj);
	}

	@Override
	public Object Clone()
	{
		return this.copy();
	}

	/**
	 * The argument must be a HorizontalMetric, or the cast throws ClassCastException.
	 */
	@Override
	public void CloneTo(Object value)
	{
		this.copyTo((HorizontalMetric) value);
	}
}
