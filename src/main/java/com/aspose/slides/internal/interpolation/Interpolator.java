package com.aspose.slides.internal.interpolation;

import com.aspose.slides.internal.pdf.ValueList;

/**
 * Interpolation helpers. Built with the grid of a sampled function, it interpolates the samples
 * multilinearly at a point of the grid (getValues). Built empty, it gives unit directions between
 * points (interpolate, project).
 */
public final class Interpolator
{
	private final float[] position;
	private final int[] lowerIndex;
	private final int[] upperIndex;
	private final int outputCount;
	private final int[] sizes;
	private final int[][] samples;

	/**
	 * An interpolator for directions only.
	 */
	public Interpolator()
	{
		this(new float[0], new int[0], new int[0], 0, null, new int[0][]);
	}

	/**
	 * @param position the point in grid coordinates, one per input dimension
	 * @param lowerIndex the grid index at or below the point in each dimension
	 * @param upperIndex the grid index at or above the point in each dimension
	 * @param outputCount the number of values of each sample
	 * @param sizes the number of samples in each dimension
	 * @param samples the samples in order, the first dimension varying fastest
	 */
	public Interpolator(float[] position, int[] lowerIndex, int[] upperIndex, int outputCount, ValueList sizes,
			int[][] samples)
	{
		this.position = position;
		this.lowerIndex = lowerIndex;
		this.upperIndex = upperIndex;
		this.outputCount = outputCount;
		this.sizes = new int[position.length];
		for (int d = 0; d < position.length; d++)
		{
			this.sizes[d] = sizes.getInt(d);
		}
		this.samples = samples;
	}

	/**
	 * The values at the point, weighted over the 2^n grid corners around it.
	 */
	public float[] getValues()
	{
		float[] result = new float[outputCount];
		int dimensions = position.length;
		for (int corner = 0; corner < (1 << dimensions); corner++)
		{
			double weight = 1;
			int index = 0;
			int stride = 1;
			for (int d = 0; d < dimensions; d++)
			{
				boolean upper = ((corner >> d) & 1) != 0;
				double fraction = upperIndex[d] == lowerIndex[d] ? 0 : position[d] - lowerIndex[d];
				weight *= upper ? fraction : 1 - fraction;
				index += (upper ? upperIndex[d] : lowerIndex[d]) * stride;
				stride *= sizes[d];
			}
			if (weight == 0)
			{
				continue;
			}
			int[] sample = samples[index];
			for (int j = 0; j < outputCount; j++)
			{
				result[j] += (float) (weight * sample[j]);
			}
		}
		return result;
	}

	/**
	 * The unit direction from (x0, y0) to (x1, y1), the tangent of that segment; (0, 0) when the
	 * points coincide.
	 */
	public float[] interpolate(float x0, float y0, float x1, float y1)
	{
		return unitDirection(x0, y0, x1, y1);
	}

	/**
	 * The unit vector from the origin (x0, y0) towards (x1, y1); (0, 0) when the points coincide.
	 */
	public float[] project(float x0, float y0, float x1, float y1)
	{
		return unitDirection(x0, y0, x1, y1);
	}

	private static float[] unitDirection(float x0, float y0, float x1, float y1)
	{
		double dx = x1 - x0;
		double dy = y1 - y0;
		double length = Math.sqrt(dx * dx + dy * dy);
		if (length == 0)
		{
			return new float[] { 0f, 0f };
		}
		return new float[] { (float) (dx / length), (float) (dy / length) };
	}
}
