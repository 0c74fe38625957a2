package com.aspose.slides.internal.elements;

import java.util.Arrays;

/**
 * Per-character advances of a text portion.
 */
public final class AdvanceList
{
	private AdvanceList()
	{
	}

	/**
	 * Collects advances one at a time and hands them out as an array.
	 */
	public static final class PathBuilder
	{
		private float[] values = new float[16];

		private int count;

		public final void addValue(float value)
		{
			if (count == values.length)
				values = Arrays.copyOf(values, count * 2);
			values[count++] = value;
		}

		public final float[] toArray()
		{
			return Arrays.copyOf(values, count);
		}
	}
}
