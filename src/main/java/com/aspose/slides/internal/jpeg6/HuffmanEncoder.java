package com.aspose.slides.internal.jpeg6;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.codec.BitWriter;
import com.aspose.slides.internal.codec.ScanState;
import com.aspose.slides.internal.codec.HuffmanTable;

/// <summary>
/// Base class for jpeg huffman encoders, sequential and progressive.
/// </summary>
public abstract class HuffmanEncoder
{
	//Maximum number of bits of DC and AC coefficients for 8-bit precision and 12-bit precision.
	protected static int dcBitLimit8 = 11;
	protected static int acBitLimit8 = 10;
	protected static int dcBitLimit12 = 15;
	protected static int acBitLimit12 = 14;

	private ScanState encoderState;

	protected BitWriter rawDataWriter;

	/**
	 * Both subclasses set this in startCounting; nothing in these classes clears it.
	 */
	private boolean suspended = false;

	//default constructor.
	//@param encoderState contains information about source image required for huffman encoding.
	//@param rawDataWriter destination during scan building.

	protected HuffmanEncoder(ScanState encoderState, BitWriter rawDataWriter)
	{
		if (encoderState == null)
			throw new ArgumentNullException("encoderState");

		if (rawDataWriter == null)
			throw new ArgumentNullException("rawDataWriter");

		setEncoderState(encoderState);
		this.rawDataWriter = rawDataWriter;
	}

	/// <summary>
	/// Indicates if huffman encoder has finished to gather frequencies and is waiting to huffman table to be built.
	/// </summary>
	public final boolean isSuspended()
	{
		return suspended;
	}

	/// <summary>
	/// Indicates if huffman encoder has finished to gather frequencies and is waiting to huffman table to be built.
	/// </summary>
	public final void setSuspended(boolean value)
	{
		suspended = value;
	}

	/// <summary>
	/// Contains information about source image (Frame, Header and Scan informations).
	/// </summary>
	public final ScanState getEncoderState()
	{
		return encoderState;
	}

	/// <summary>
	/// Contains information about source image (Frame, Header and Scan informations).
	/// </summary>
	public final void setEncoderState(ScanState value)
	{
		encoderState = value;
	}

	/// <summary>
	/// Start jpeg scan building. Process all gathered frequencies before calling this method.
	/// </summary>
	public abstract void prepareScan();

	/// <summary>
	/// Set encoder in counting mode and reproduce encoding process. Used to gather frequencies for later huffman table building.
	/// </summary>
	public abstract void startCounting();

	/// <summary>
	/// Wites a block of DCT coefficients to the scan buffer.
	/// </summary>
	public abstract void encodeBlock(short[][] block);

	/// <summary>
	/// Gather symbol frequencies for later huffman table building.
	/// </summary>
	public abstract void gatherStatistics(short[][] block);

	/// <summary>
	/// Flushes all remaining bits from bit buffer to destination stream.
	/// </summary>
	public abstract void flush();

	/// <summary>
	/// Build huffman table based on previously gathered frequencies. Set encoder to working (not counting) mode.
	/// </summary>
	public abstract HuffmanTable[] buildHuffmanTables();

	//Build optimal huffman table for given symbol frequencies.
	static HuffmanTable createHuffmanTable(long[] freqs)
	{
		HuffmanTable huffTbl = new HuffmanTable();
		// bits counts codes per length (index 1..32); codesize holds each symbol's code length;
		// others links each symbol to the next one in the same merged subtree (-1 ends a chain).
		byte[] bits = new byte[33];
		int[] codesize = new int[257];
		int[] others = new int[257];
		int p;
		int c1;
		int c2;

		for (int i = 0; i < 257; i++)
		{
			others[i] = -1;
		}

		// Reserved pseudo-symbol 256 gets a code so no real symbol receives the all-ones code,
		// which JPEG forbids. This mutates the caller's array, which must have at least 257
		// entries and is consumed by the merging below.
		freqs[256] = 1;    //make sure there is a free code

		for (;;)
		{
			c1 = -1;
			long v = Long.MAX_VALUE;
			for (int i = 0; i <= 256; i++)
			{
				// Using <= makes ties pick the highest index, so the reserved symbol 256 tends to
				// be merged first and gets the longest code.
				if (freqs[i] != 0 && freqs[i] <= v)
				{
					v = freqs[i];
					c1 = i;
				}
			}

			c2 = -1;
			v = Long.MAX_VALUE;
			for (int i = 0; i <= 256; i++)
			{
				if (freqs[i] != 0 && freqs[i] <= v && i != c1)
				{
					v = freqs[i];
					c2 = i;
				}
			}

			// Only the root of the tree has a nonzero count left. At least one real symbol must
			// have a nonzero count for the length scan below to find a code.
			if (c2 < 0)
			{
				break;
			}

			// Merging two subtrees lengthens the code of every symbol in both chains by one bit.
			freqs[c1] += freqs[c2];
			freqs[c2] = 0;

			codesize[c1]++;
			while (others[c1] >= 0)
			{
				c1 = others[c1];
				codesize[c1]++;
			}

			// Joins c2's chain onto the tail of c1's chain so later merges walk both.
			others[c1] = c2;

			codesize[c2]++;
			while (others[c2] >= 0)
			{
				c2 = others[c2];
				codesize[c2]++;
			}
		}

		for (int i = 0; i <= 256; i++)
		{
			if (codesize[i] != 0)
			{
				bits[codesize[i]]++;
			}
		}

		// JPEG codes are at most 16 bits. Two codes of length i share a prefix, so one moves to
		// i-1 and the freed shorter code at p splits into two codes at p+1. For example,
		// bits[18]=2 and bits[15]=1 become bits[17]+1, bits[16]+2 and bits[15]-1.
		for (int i = 32; i > 16; i--)
		{
			while ((bits[i] & 0xff) > 0)
			{
				p = i - 2;
				while ((bits[p] & 0xff) == 0)
				{
					p--;
				}

				bits[i] = (byte)((bits[i] & 0xff) - 2);
				bits[i - 1]++;
				bits[p + 1] = (byte)((bits[p + 1] & 0xff) + 2);
				bits[p]--;
			}
		}

		int i1 = 32;
		while ((bits[i1] & 0xff) == 0)
		{
			i1--;
		}

		// Drops the reserved symbol's code, which is always among the longest, so the table lists
		// only real symbols.
		bits[i1]--;

		huffTbl.setCodeLengths(bits);

		// Symbols are listed by increasing code length and by value within a length, matching the
		// counts in bits.
		p = 0;
		for (int i2 = 1; i2 <= 32; i2++)
		{
			for (int c = 0; c <= 255; c++)
			{
				if (codesize[c] == i2)
				{
					huffTbl.getSymbols()[p] = (byte)c;
					p++;
				}
			}
		}

		huffTbl.build();

		return huffTbl;
	}
}
