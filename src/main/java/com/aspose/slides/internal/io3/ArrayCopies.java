/*
 * Static helpers that return a fresh array with the same length and element values as the one
 * passed, for byte, short, int, long, float and double arrays. A null argument yields null, and an
 * empty array yields a new empty array.
 */
package com.aspose.slides.internal.io3;

public class ArrayCopies
{
	public static byte[] copyBytes(byte[] array)
	{
		byte[] result = null;
		if (array != null)
		{
			result = new byte[array.length];
			System.arraycopy(array, 0, result, 0, array.length);
		}
		return result;
	}

	public static short[] copyShorts(short[] array)
	{
		short[] result = null;
		if (array != null)
		{
			result = new short[array.length];
			System.arraycopy(array, 0, result, 0, array.length);
		}
		return result;
	}

	public static int[] copyInts(int[] array)
	{
		int[] result = null;
		if (array != null)
		{
			result = new int[array.length];
			System.arraycopy(array, 0, result, 0, array.length);
		}
		return result;
	}

	/**
	 * Gives the same result as copyInts: a new array with equal values, or null for null.
	 */
	public static int[] cloneInts(int[] array)
	{
		int[] result = null;
		if (array != null)
		{
			result = new int[array.length];
			System.arraycopy(array, 0, result, 0, array.length);
		}
		return result;
	}

	public static long[] copyLongs(long[] array)
	{
		long[] result = null;
		if (array != null)
		{
			result = new long[array.length];
			System.arraycopy(array, 0, result, 0, array.length);
		}
		return result;
	}

	/**
	 * Gives the same result as copyBytes: a new array with equal values, or null for null.
	 */
	public static byte[] cloneBytes(byte[] array)
	{
		byte[] result = null;
		if (array != null)
		{
			result = new byte[array.length];
			System.arraycopy(array, 0, result, 0, array.length);
		}
		return result;
	}

	public static float[] copyFloats(float[] array)
	{
		float[] result = null;
		if (array != null)
		{
			result = new float[array.length];
			System.arraycopy(array, 0, result, 0, array.length);
		}
		return result;
	}

	public static double[] copyDoubles(double[] array)
	{
		double[] result = null;
		if (array != null)
		{
			result = new double[array.length];
			System.arraycopy(array, 0, result, 0, array.length);
		}
		return result;
	}
}
