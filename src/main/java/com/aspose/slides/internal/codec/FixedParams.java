/*
 * Parameters for a fixed precision p: values range over [0, 2^p - 1], sums wrap modulo 2^p, and
 * sampleShift sign-extends p-bit values.
 */
package com.aspose.slides.internal.codec;

import com.aspose.slides.ms.System.SystemMath;

public class FixedParams extends CodecParams
{
	public FixedParams(int precision)
	{
		setLevelA(0);
		setPrecision(precision);
		setLevelB(precision);
		setHeightBits(1 << getPrecision());
		setWidthBits(getHeightBits() - 1);
		setShiftA(2 * (precision + SystemMath.max(8, precision)));
		setShiftB(64);
	}

	@Override
	public int sampleShift(int x)
	{
		return shiftValue(x);
	}

	@Override
	public boolean sameValue(int x, int y)
	{
		return x == y;
	}

	public int shiftValue(int x)
	{
		// Sign-extends the low p bits: for p 8, 0xFF gives -1 and 0x7F gives 127.
		return x << 32 - getPrecision() >> 32 - getPrecision();
	}

	@Override
	public int maskValue(int x, int y)
	{
		// Addition binds tighter than &, so this is (x + y) mod 2^p: for p 8, 200 + 100 gives 44.
		return getWidthBits() & x + y;
	}

	@Override
	public int clampValue(int x)
	{
		if ((x & getWidthBits()) == x)
		{
			return x;
		}

		// Out-of-range input maps to 0 when negative and to 2^p - 1 otherwise: for p 8, -5 gives 0
		// and 300 gives 255.
		return getWidthBits() & ~(x >> 31);
	}
}
