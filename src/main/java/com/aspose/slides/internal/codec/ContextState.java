/*
 * Holds the adaptive statistics of one coding context: a magnitude sum, a bias sum, an occurrence
 * count and a correction value clamped to [-128, 127]. update folds in each residual, and
 * computeShift turns the sums into a shift.
 */
package com.aspose.slides.internal.codec;


import com.aspose.slides.internal.common.BitMath;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.ms.System.SystemMath;

public class ContextState
{
	private int sumA;
	private int sumB;
	private int shiftCount;
	private int countN;

	public ContextState()
	{
		this(0);
	}

	public ContextState(int precision)
	{
		sumA = precision;
		sumB = 0;
		shiftCount = 0;
		countN = 1;
	}

	public final int getShiftCount()
	{
		return shiftCount;
	}

	public final int getProbability(int shift)
	{
		if (shift != 0)
		{
			return 0;
		}

		return BitMath.signMask(2 * sumB + countN - 1);
	}

	public final void update(int bit, int shift, int reset)
	{
		Debug.assertTrue(countN != 0, "Condition N[Q] != 0 is violated.");

		sumA += SystemMath.abs(bit);
		sumB += bit * (2 * shift + 1);

		Debug.assertTrue(sumA < 16777216, "Condition A[Q] < 65536 * 256 is violated.");
		Debug.assertTrue(SystemMath.abs(sumB) < 16777216, "Condition Abs(B[Q]) < 65536 * 256 is violated.");

		// Once the count reaches reset, both sums and the count halve, which keeps the sums under
		// the asserted 2^24 bound; N 64 with reset 64 becomes 32 and then 33.
		if (countN == reset)
		{
			sumA >>= 1;
			sumB >>= 1;
			countN >>= 1;
		}

		countN++;

		// Keeps sumB within (-countN, 0] by moving it one countN step and shiftCount one unit,
		// then clamping; for example, N 5 and B -7 give B -2 and lower shiftCount by one.
		if (sumB <= -countN)
		{
			sumB += countN;
			if (shiftCount > -128)
			{
				shiftCount--;
			}
			if (sumB <= -countN)
			{
				sumB = -countN + 1;
			}
		}
		else if (sumB > 0)
		{
			sumB -= countN;
			if (shiftCount < 127)
			{
				shiftCount++;
			}
			if (sumB > 0)
			{
				sumB = 0;
			}
		}

		Debug.assertTrue(countN != 0, "Condition N[Q] != 0 is violated.");
	}

	/**
	 * Smallest k with countN * 2^k >= sumA: N 4 and A 20 test 4, 8, 16 and 32, and return 3.
	 */
	public final int computeShift()
	{
		int result = 0;
		while (countN << result < sumA)
		{
			Debug.assertTrue(result <= 32, "Condition k <= 32 is violated.");
			result++;
		}

		return result;
	}
}
