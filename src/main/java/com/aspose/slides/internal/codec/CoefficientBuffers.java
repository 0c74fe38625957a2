package com.aspose.slides.internal.codec;

import com.aspose.slides.Collections.BitArray;

/**
 * Allocates the coefficient store of one component: rows x columns slots of 64-coefficient
 * blocks (filled as blocks are decoded) and one flag per slot.
 */
public final class CoefficientBuffers
{
	private CoefficientBuffers()
	{
	}

	public static void allocate(int rows, int columns, short[][][][] blocks, BitArray[][] flags)
	{
		rows = Math.max(rows, 0);
		columns = Math.max(columns, 0);
		short[][][] blockRows = new short[rows][][];
		BitArray[] flagRows = new BitArray[rows];
		for (int row = 0; row < rows; row++)
		{
			blockRows[row] = new short[columns][];
			flagRows[row] = new BitArray(columns);
		}
		blocks[0] = blockRows;
		flags[0] = flagRows;
	}
}
