package com.aspose.slides.internal.font2;

/**
 * The symbol set of MicroType Express (LZCOMP) data of a given size: 256 literal bytes, then the
 * copy codes (8 per 3-bit group of the copy offset, as many groups as the size needs), then the
 * three short back-references.
 */
class CodeTable
{
	private static final int LENGTH_WIDTH = 3;
	private static final int DISTANCE_WIDTH = 3;
	private static final int DISTANCE_MIN = 1;

	/** The number of symbols. */
	public int codeBits;
	public int copy2Symbol;
	public int copy4Symbol;
	public int copy6Symbol;

	public CodeTable(int outputSize)
	{
		int ranges = 1;
		long maxDistance = DISTANCE_MIN + (1L << (DISTANCE_WIDTH * ranges)) - 1;
		while (maxDistance < outputSize)
		{
			ranges++;
			maxDistance = DISTANCE_MIN + (1L << (DISTANCE_WIDTH * ranges)) - 1;
		}
		copy2Symbol = 256 + (1 << LENGTH_WIDTH) * ranges;
		copy4Symbol = copy2Symbol + 1;
		copy6Symbol = copy4Symbol + 1;
		codeBits = copy6Symbol + 1;
	}
}
