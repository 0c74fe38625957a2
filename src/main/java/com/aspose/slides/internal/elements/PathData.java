/*
 * Stores a path as compact parallel arrays. PathBuilder collects x, y and z values, segments and
 * one flag byte per added entry into growable lists. build copies these lists into the primitive
 * arrays of a new PathData. Values that fail their test are skipped rather than stored as zero.
 * The flag bytes are therefore the only record of which arrays each entry used, so they must be
 * read in order alongside the arrays.
 */
package com.aspose.slides.internal.elements;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.SystemArray2;

public class PathData
{
	public PathData()
	{
	}

	private PathData(PathBuilder builder)
	{
		this.xValues = toFloatArray(builder.getXValues());
		this.yValues = toFloatArray(builder.getYValues());
		this.zValues = toFloatArray(builder.getZValues());
		// The segment array's length equals the number of entries whose flag has 0x8 set, not the
		// number of flag bytes.
		this.segments = builder.getSegments().toArray(new PathSegment[0]);
		this.flags = toByteArray(builder.getFlags());
	}

	private float[] toFloatArray(List<Float> list)
	{
		float[] array = new float[list.size()];
		SystemArray2.copy(SystemArray2.wrap(list.toArray(new Float[list.size()])),
				SystemArray2.wrap(array), list.size());
		return array;
	}

	private byte[] toByteArray(List<Byte> list)
	{
		byte[] array = new byte[list.size()];
		SystemArray2.copy(SystemArray2.wrap(list.toArray(new Byte[list.size()])),
				SystemArray2.wrap(array), list.size());
		return array;
	}

	private float[] xValues;

	private float[] yValues;

	private float[] zValues;

	private PathSegment[] segments;

	private byte[] flags;

	public static class PathBuilder
	{
		public PathBuilder()
		{
			this.xValues = new List<Float>();
			this.yValues = new List<Float>();
			this.zValues = new List<Float>();
			this.segments = new List<PathSegment>();
			this.flags = new List<Byte>();
		}

		private List<Float> xValues;

		public final List<Float> getXValues()
		{
			return xValues;
		}

		private List<Float> yValues;

		public final List<Float> getYValues()
		{
			return yValues;
		}

		private List<Float> zValues;

		public final List<Float> getZValues()
		{
			return zValues;
		}

		private List<PathSegment> segments;

		public final List<PathSegment> getSegments()
		{
			return segments;
		}

		private List<Byte> flags;

		public final List<Byte> getFlags()
		{
			return flags;
		}

		public final void addValue(float value)
		{
			// A value of zero or below is not stored and leaves a flag byte of 0.
			addSegment(null, value, 0, 0);
		}

		public final void addSegment(PathSegment segment, float x, float y,
				float z)
		{
			// Each flag bit records which of the optional values were stored
			byte flag = 0;
			// Only a positive x is kept, while y and z are kept when nonzero; addSegment(null, 2,
			// 0, 5) stores 2 and 5 and records the flag 0x1 | 0x4 = 5.
			if (x > 0)
			{
				xValues.addItem(x);
				flag |= (byte) 0x1;
			}
			if (y != 0)
			{
				yValues.addItem(y);
				flag |= 0x2;
			}
			if (z != 0)
			{
				zValues.addItem(z);
				flag |= 0x4;
			}
			if (segment != null)
			{
				segments.addItem(segment);
				flag |= 0x8;
			}
			flags.addItem(flag);
		}

		public final PathData build()
		{
			return new PathData(this);
		}
	}

	public static class PathSegment
	{
		public PathSegment()
		{
			this.xCount = 1;
			this.yCount = 1;
		}

		private int xCount;

		private int yCount;
	}
}
