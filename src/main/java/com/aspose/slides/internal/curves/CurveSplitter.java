package com.aspose.slides.internal.curves;

/**
 * Splits a Bézier curve at a parameter value with de Casteljau's construction.
 */
public final class CurveSplitter
{
	private CurveSplitter()
	{
	}

	/**
	 * Splits the curve whose control points are the x, y pairs of src from srcOff to the end of
	 * the array (three pairs for a quadratic curve, four for a cubic one) at parameter t. The part
	 * from 0 to t goes to left and the part from t to 1 to right, as the same number of pairs from
	 * leftOff and rightOff; the split point is the last pair of left and the first of right.
	 */
	public static void subdivide(float t, float[] src, int srcOff, float[] left, int leftOff, float[] right, int rightOff)
	{
		int count = (src.length - srcOff) / 2;
		float[] xs = new float[count];
		float[] ys = new float[count];
		for (int i = 0; i < count; i++)
		{
			xs[i] = src[srcOff + 2 * i];
			ys[i] = src[srcOff + 2 * i + 1];
		}
		// Each round of interpolation yields the next point of left (from the front) and of right
		// (from the back).
		for (int round = 0; round < count; round++)
		{
			left[leftOff + 2 * round] = xs[0];
			left[leftOff + 2 * round + 1] = ys[0];
			int last = count - 1 - round;
			right[rightOff + 2 * last] = xs[last];
			right[rightOff + 2 * last + 1] = ys[last];
			for (int i = 0; i < last; i++)
			{
				xs[i] = xs[i] + (xs[i + 1] - xs[i]) * t;
				ys[i] = ys[i] + (ys[i + 1] - ys[i]) * t;
			}
		}
	}
}
