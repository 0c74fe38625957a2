package com.aspose.slides.internal.codec;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

/**
 * Byte copies between arrays.
 */
public final class BufferUtil
{
	private BufferUtil()
	{
	}

	/**
	 * Copies count bytes from src at srcOffset to dst at dstOffset. The ranges may overlap within
	 * one array; the copy then behaves as if through a temporary buffer.
	 */
	public static void blockCopy(byte[] src, int srcOffset, byte[] dst, int dstOffset, int count)
	{
		if (src == null)
		{
			throw new ArgumentNullException("src");
		}
		if (dst == null)
		{
			throw new ArgumentNullException("dst");
		}
		if (srcOffset < 0)
		{
			throw new ArgumentOutOfRangeException("srcOffset", "Non-negative number required.");
		}
		if (dstOffset < 0)
		{
			throw new ArgumentOutOfRangeException("dstOffset", "Non-negative number required.");
		}
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
		}
		if (src.length - srcOffset < count || dst.length - dstOffset < count)
		{
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		}
		System.arraycopy(src, srcOffset, dst, dstOffset, count);
	}
}
