package com.aspose.slides.internal.jpeg6;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.codec.BitWriter;
import com.aspose.slides.internal.codec.ScanState;
import com.aspose.slides.internal.codec.HuffmanTable;
import com.aspose.slides.internal.codec.JpegComponent;
import com.aspose.slides.internal.codec.ScanHeader;
import com.aspose.slides.internal.jpeg4.ZigZag;
import com.aspose.slides.ms.System.SystemArray2;

/// <summary>
/// Progressive jpegs have four scan phases (and one final zero run code): DC first, AC first, DC refine and AC refine. Scans can have DC only, or AC only or DC and AC scans, 
/// and distribution of the scans is not specified by standard.
/// </summary>
public class ProgressiveHuffmanEncoder extends HuffmanEncoder
{
	/**
	 * Symbol counts per table id 0..3; each array has 257 slots because createHuffmanTable uses
	 * index 256 as its reserved symbol.
	 */
	private final long[][] symbolCounts = new long[4][];

	/**
	 * Number of refinement bits held in bufferedBits that belong to blocks inside the pending EOB
	 * run.
	 */
	private int bufferOffset;

	/**
	 * Consecutive blocks ending in zeros whose EOB symbol is not yet written; capped at 0x7fff.
	 */
	private int eobRun;

	private int[] bufferedBits;

	//number of active table.
	private byte tableId;

	//Indicates phase of progressive scan: DC first, AC first, DC refine and AC refine.
	private int scanPhase;

	//Indicates if encoder should gather frequencies or build scan data.
	private boolean countingOnly;

	/**
	 * DC predictors indexed by frame component index; prepareScan resets them at each scan.
	 */
	private int[] previousDc = new int[5];

	//initializes progressive scan building.
	public ProgressiveHuffmanEncoder(ScanState encoderState, BitWriter rawDataWriter)
	{
		super(encoderState, rawDataWriter);
	}

	/// <summary>
	/// Build huffman table based on previously gathered frequencies.
	/// </summary>
	@Override
	public HuffmanTable[] buildHuffmanTables()
	{
		List tables = new List();

		//clear previous bits count.
		flushEobRun();

		boolean[] used = new boolean[4];
		ScanHeader scan = getEncoderState().getScan();

		//distinguishing DC and AC scans.
		//spectralStart, spectralEnd contains starting and ending position in DC table where DC and AC scans starts.
		boolean isDcScan = (scan.spectralStart & 0xff) == 0;

		//build huffman table for every image component (Y, U, V) and assign them with ids.
		//componentIndices contains indicies of scan components in frame's components array.
		for (int i = 0; i < scan.componentIds.length; i++)
		{
			JpegComponent component = getEncoderState().getFrame().getComponents()[scan.componentIds[i]];
			HuffmanTable huffTbl = null;
			byte id = component.getHorizontalFactor();

			if (!used[id & 0xff])
			{
				if (isDcScan)
				{
					// DC refinement scans emit only raw bits, so no DC table is built for them.
					if (scan.getApproxHigh() != 0)
					{
						continue;
					}

					//DC table ID can differs from AC table ID.
					id = component.getVerticalFactor();

					if (used[id & 0xff])
					{
						continue;
					}

					huffTbl = createHuffmanTable(symbolCounts[id & 0xff]);
					huffTbl.setTableClass((byte)0);
					huffTbl.setTableId(id);
				}
				else
				{
					huffTbl = createHuffmanTable(symbolCounts[id & 0xff]);
					huffTbl.setTableClass((byte)1);
					huffTbl.setTableId(id);
				}

				tables.addItem(huffTbl);
				used[id & 0xff] = true;
			}
		}

		//set huffman encoder to working mode.
		countingOnly = false;

		return (HuffmanTable[])tables.toArray(new HuffmanTable[0]);
	}

	//write encoded MCUs  to scan buffer.
	@Override
	public void encodeBlock(short[][] block)
	{
		switch (scanPhase)
		{
			case 0:
				encodeDcDiffs(block);
				break;
			case 1:
				encodeAcRuns(block);
				break;
			case 2:
				encodeDcRefine(block);
				break;
			case 3:
				encodeAcRefine(block);
				break;
			default:
				throw new ArgumentOutOfRangeException();
		}
	}

	/// <summary>
	/// Flushes remaining bits from bit writers.
	/// </summary>
	@Override
	public void flush()
	{
		// The pending EOB run and its buffered bits must be written before the bit writer is
		// finished.
		flushEobRun();
		flushBits();
	}

	/// <summary>
	/// Gather encoding statistics (frequencies of symbols).
	/// </summary>
	@Override
	public void gatherStatistics(short[][] block)
	{
		//set encoder to counting mode.
		countingOnly = true;

		encodeBlock(block);
	}

	@Override
	public void prepareScan()
	{
		previousDc = new int[5];
		//distinguish DC and AC scans.
		boolean isDcScan = (getEncoderState().getScan().spectralStart & 0xff) == 0;
		ScanHeader scan = getEncoderState().getScan();

		for (int i = 0; i < scan.componentIds.length; i++)
		{
			int componentIndex = scan.componentIds[i];
			JpegComponent component = getEncoderState().getFrame().getComponents()[componentIndex];
			byte id = isDcScan ? component.getVerticalFactor() : component.getHorizontalFactor();

			if (!isDcScan)
			{
				tableId = id;
				//buffer for symbols which exceed 1 bit, but that symbols should be encoded only after EOB run.
				if (bufferedBits == null)
				{
					// Allocated once with 1000 slots; encodeAcRefine flushes at 937, so one more
					// block's at most 63 bits still fits.
					bufferedBits = new int[1000];
				}
			}

			if (symbolCounts[id & 0xff] == null)
			{
				symbolCounts[id & 0xff] = new long[257];
			}

			// Clears the counts used by buildHuffmanTables, so the tables must be built before
			// this is called.
			SystemArray2.clearRange(symbolCounts[id & 0xff], 0, 257);
		}

		if (scan.getApproxHigh() == 0)
		{
			scanPhase = isDcScan ? 0 : 1;
		}
		else
		{
			scanPhase = isDcScan ? 2 : 3;
		}
	}

	/// <summary>
	/// set encoder to counting mode, used to gather symbol frequencies required to build statistically optimized huffman tables.
	/// </summary>
	@Override
	public void startCounting()
	{
		countingOnly = true;

		//distinguish DC and AC scans.
		boolean isDcScan = (getEncoderState().getScan().spectralStart & 0xff) == 0;
		ScanHeader scan = getEncoderState().getScan();

		for (int i = 0; i < scan.componentIds.length; i++)
		{
			int componentIndex = scan.componentIds[i];
			JpegComponent component = getEncoderState().getFrame().getComponents()[componentIndex];
			byte id = isDcScan ? component.getVerticalFactor() : component.getHorizontalFactor();

			tableId = id;
			if (symbolCounts[id & 0xff] == null)
			{
				symbolCounts[id & 0xff] = new long[257];
			}

			SystemArray2.clearRange(symbolCounts[id & 0xff], 0, symbolCounts[id & 0xff].length);
		}

		if (scan.getApproxHigh() == 0)
		{
			scanPhase = isDcScan ? 0 : 1;
		}
		else
		{
			scanPhase = isDcScan ? 2 : 3;

			if (!isDcScan)
			{
				bufferedBits = new int[1000];
			}
		}

		setSuspended(true);
	}

	/// <summary>
	/// Write first AC scan of a single component.
	/// </summary>
	public final void encodeAcRuns(short[][] block)
	{
		int r = 0;
		int qGen_max = getEncoderState().getHeader().getPrecision() & 0xff;
		ScanHeader scan = getEncoderState().getScan();

		for (int k = (scan.spectralStart & 0xff); k <= (scan.spectralEnd & 0xff); k++)
		{
			// AC scans encode only block[0], so there is a single component. ZigZag maps band
			// position k to the natural coefficient index.
			short temp = block[0][ZigZag.order()[k]];

			if (temp == 0)
			{
				r++;
				continue;
			}

			int temp2;
			int value;
			if (temp < 0)
			{
				temp2 = -temp >> getEncoderState().getScan().getApproxLow();
				// Negative values are written as the one's complement of the shifted magnitude.
				// For example, -5 gives 5 (3 bits), and ~5 has low bits 010.
				value = ~temp2;
			}
			else
			{
				temp2 = temp >> getEncoderState().getScan().getApproxLow();
				value = temp2;
			}

			// A coefficient that the point transform shifts to zero counts as part of the zero
			// run.
			if (temp2 == 0)
			{
				r++;
				continue;
			}

			// The EOB run belongs to earlier blocks, so it must precede any symbol of this block.
			if (eobRun > 0)
			{
				flushEobRun();
			}

			while (r > 15)
			{
				// ZRL symbol 0xF0 stands for 16 zeros.
				emitSymbol(false, tableId, 0xf0);
				r -= 16;
			}

			int nbits = 1;
			while ((temp2 >>= 1) != 0)
			{
				nbits++;
			}

			if (qGen_max == 8)
			{
				if (nbits > acBitLimit8)
				{
					throw new com.aspose.slides.exceptions.Exception("Bad DCT coef");
				}
			}
			else if (qGen_max == 12)
			{
				if (nbits > acBitLimit12)
				{
					throw new com.aspose.slides.exceptions.Exception("Bad DCT coef");
				}
			}
			else
			{
				throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
			}

			// Run length goes in the high nibble and size in the low nibble. For example, run 3
			// with 5 bits gives 0x35.
			int i = (r << 4) + nbits;
			emitSymbol(false, tableId, i);
			emitBits(value, nbits);
			r = 0;
		}

		// Trailing zeros are not written now; the block joins a run that can span several blocks.
		if (r > 0)
		{
			eobRun++;
			// 0x7fff is the largest run EOB14 can encode, since it has 14 extra bits plus the
			// implicit top bit.
			if (eobRun == 0x7fff)
			{
				flushEobRun();
			}
		}
	}

	/// <summary>
	/// Write first DC scan.
	/// </summary>
	public final void encodeDcDiffs(short[][] block)
	{
		for (int i = 0; i < getEncoderState().getComponentCount(); i++)
		{
			// The point transform is applied before differencing, so predictors hold shifted
			// values.
			int temp0 = block[i][0] >> getEncoderState().getScan().getApproxLow();
			int temp = temp0 - previousDc[getEncoderState().getScan().getBlockComponents()[i]];
			previousDc[getEncoderState().getScan().getBlockComponents()[i]] = temp0;
			int temp2 = temp;
			if (temp < 0)
			{
				temp = -temp;
				// Negative differences are written as one's complement. For example, -3 becomes
				// -4, with low 2 bits 00.
				temp2--;
			}
			int nbits = 0;

			while (temp != 0)
			{
				nbits++;
				temp >>= 1;
			}

			int qGen_max = getEncoderState().getHeader().getPrecision() & 0xff;

			if (qGen_max == 8)
			{
				if (nbits > dcBitLimit8)
				{
					throw new com.aspose.slides.exceptions.Exception("Bad DCT coef");
				}
			}
			else if (qGen_max == 12)
			{
				if (nbits > dcBitLimit12)
				{
					throw new com.aspose.slides.exceptions.Exception("Bad DCT coef");
				}
			}
			else
			{
				throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
			}

			int compId = getEncoderState().getScan().getBlockComponents()[i];
			emitSymbol(true, getEncoderState().getFrame().getComponents()[compId].getVerticalFactor(), nbits);
			if (nbits != 0)
			{
				// With a zero difference only the size symbol 0 is written.
				emitBits(temp2, nbits);
			}
		}
	}

	/// <summary>
	/// Write MCUs data with successive approximation bits - first and/or last bit of coefficient.
	/// </summary>
	public final void encodeAcRefine(short[][] block)
	{
		// eobPos is the last position where a coefficient newly becomes 1. ZRL symbols are written
		// only before it; zeros after it fall into the EOB run.
		int eobPos = 0;
		int[] absValues = new int[64];

		ScanHeader scan = getEncoderState().getScan();

		for (int k = (scan.spectralStart & 0xff); k <= (scan.spectralEnd & 0xff); k++)
		{
			int temp = block[0][ZigZag.order()[k]];
			if (temp < 0)
			{
				temp = -temp;
			}

			temp >>= scan.getApproxLow();
			absValues[k] = temp;
			if (temp == 1)
			{
				eobPos = k;
			}
		}

		int r = 0;
		int bitsLength = 0;
		// This block's correction bits are appended after those still held for the pending run.
		int bufferIndex = bufferOffset;

		for (int k = (scan.spectralStart & 0xff); k <= (scan.spectralEnd & 0xff); k++)
		{
			int temp = absValues[k];
			if (temp == 0)
			{
				r++;
				continue;
			}

			while (r > 15 && k <= eobPos)
			{
				flushEobRun();
				emitSymbol(false, tableId, 0xf0);
				r -= 16;
				emitBufferedBits(bufferIndex, bitsLength);
				bufferIndex = 0;
				bitsLength = 0;
			}

			// Values above 1 were already nonzero in earlier scans and contribute only a buffered
			// correction bit, not a symbol.
			if (temp > 1)
			{
				bufferedBits[bufferIndex + bitsLength] = (char)(temp & 1);
				bitsLength++;
				continue;
			}

			// A newly nonzero coefficient ends the pending run, so the run and its bits are
			// written first.
			flushEobRun();

			int i = (r << 4) + 1;
			emitSymbol(false, tableId, i);
			// Sign bit: 1 for positive and 0 for negative.
			emitBits((block[0][ZigZag.order()[k]] < 0) ? 0 : 1, 1);
			// Correction bits of coefficients passed since the last symbol follow the sign bit.
			emitBufferedBits(bufferIndex, bitsLength);
			bufferIndex = 0;
			bitsLength = 0;
			r = 0;
		}

		if (r > 0 || bitsLength > 0)
		{
			eobRun++;
			bufferOffset += bitsLength;
			// Flushing above 937 keeps the next block's bits (at most 63) within the 1000-slot
			// buffer: 937 + 63 = 1000.
			if (eobRun == 0x7fff || bufferOffset > 937)
			{
				flushEobRun();
			}
		}
	}

	/// <summary>
	/// Writes DC refinement bits of progressive image.
	/// </summary>
	public final void encodeDcRefine(short[][] block)
	{
		// DC refinement writes no Huffman symbols, only one raw bit per component.
		for (int i = 0; i < getEncoderState().getComponentCount(); i++)
		{
			int bit = block[i][0] >> getEncoderState().getScan().getApproxLow();
			emitBits(bit, 1);
		}
	}

	/// <summary>
	/// Writes generated bits to output stream unless counting.
	/// </summary>
	private void emitBits(int value, int bitCount)
	{
		// In counting mode nothing is written, so the same encode path serves both passes.
		if (!countingOnly)
		{
			rawDataWriter.writeBits(value, bitCount);
		}
	}

	private void emitBufferedBits(int offset, int length)
	{
		if (countingOnly)
		{
			return;
		}
		for (int k = 0; k < length; k++)
		{
			emitBits(bufferedBits[offset + k], 1);
		}
	}

	/// <summary>
	/// Flush bits from buffer.
	/// </summary>
	private void flushBits()
	{
		if (!countingOnly)
		{
			rawDataWriter.finish();
		}
	}

	/// <summary>
	/// Writes EOB run symbol and bits buffered.
	/// </summary>
	private void flushEobRun()
	{
		if (eobRun > 0)
		{
			int temp = eobRun;
			int nbits = 0;

			// nbits is floor(log2(eobRun)). For example, a run of 5 gives nbits 2, symbol 0x20 and
			// extra bits 01; the top bit is implied.
			while ((temp >>= 1) != 0)
			{
				nbits++;
			}
			// Cannot exceed 14 while runs are capped at 0x7fff.
			if (nbits > 14)
			{
				throw new com.aspose.slides.exceptions.Exception("Huff missing code");
			}

			emitSymbol(false, tableId, nbits << 4);

			if (nbits != 0)
			{
				emitBits(eobRun, nbits);
			}

			eobRun = 0;
			// Correction bits of the blocks in the run follow the run's symbol.
			emitBufferedBits(0, bufferOffset);

			bufferOffset = 0;
		}
	}

	private void emitSymbol(boolean isDc, byte id, int symbol)
	{
		if (countingOnly)
		{
			// Requires symbolCounts[id] to have been allocated by startCounting or prepareScan.
			symbolCounts[id & 0xff][symbol]++;
		}
		else
		{
			//AC tables are stored with keys offset by 16.
			if (!isDc)
			{
				id += 16;
			}
			// As used here, getMinCodes holds the code and getValPointers its bit length for each
			// symbol.
			emitBits(getEncoderState().getHuffmanTables().get_Item(id).getMinCodes()[symbol], getEncoderState().getHuffmanTables().get_Item(id).getValPointers()[symbol]);
		}
	}
}
