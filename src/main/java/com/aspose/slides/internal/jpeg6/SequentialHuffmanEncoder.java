package com.aspose.slides.internal.jpeg6;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.codec.BitWriter;
import com.aspose.slides.internal.codec.ScanState;
import com.aspose.slides.internal.codec.HuffmanTable;
import com.aspose.slides.internal.codec.JpegComponent;
import com.aspose.slides.internal.codec.ScanHeader;
import com.aspose.slides.internal.imaging.InvalidCoefficientException;
import com.aspose.slides.internal.jpeg4.ZigZag;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.util.Iterator;

/// <summary>
/// Class responsible for encoding image data into huffman codes during scan building.
/// </summary>
public class SequentialHuffmanEncoder extends HuffmanEncoder
{
	//previous DC coefficients, reset at RESTART markers.
	private final int[] lastDc = new int[10];

	//AC frequencies table
	private final long[][] acFreqs = new long[4][];
	/**
	 * Indexed by table id 0..3 and filled by prepareScan.
	 */
	private final HuffmanTable[] acTables = new HuffmanTable[4];

	//DC frequencies table
	private final long[][] dcFreqs = new long[4][];
	private final HuffmanTable[] dcTables = new HuffmanTable[4];

	//Indicates number (slot) of RESTART marker.
	private int restartSlot;

	//Indicates number of MCU between RESTART markers.
	private int restartCountdown;

	//maximum bit number
	private int dcMaxBits;
	private int acMaxBits;

	/// <summary>
	/// Default constructor.
	/// </summary>
	/// <param name="encoderState">contains information needed to encode scan data.</param>
	/// <param name="rawDataWriter">used to write encoded scan data.</param>
	public SequentialHuffmanEncoder(ScanState encoderState, BitWriter rawDataWriter)
	{
		super(encoderState, rawDataWriter);

		// Without a header, the 8-bit coefficient limits apply.
		int bitCountCode = 8;
		if (encoderState.getHeader() != null)
		{
			bitCountCode = encoderState.getHeader().getPrecision() & 0xff;
		}
		if (bitCountCode == 8)
		{
			dcMaxBits = dcBitLimit8;
			acMaxBits = acBitLimit8;
		}
		else if (bitCountCode == 12)
		{
			dcMaxBits = dcBitLimit12;
			acMaxBits = acBitLimit12;
		}
		else
		{
			throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
		}
	}

	/// <summary>
	/// Build huffman table based on previously gathered frequencies.
	/// </summary>
	@Override
	public HuffmanTable[] buildHuffmanTables()
	{
		List tables = new List();
		boolean[] usedDcTables = new boolean[4];
		boolean[] usedAcTables = new boolean[4];
		ScanHeader scan = getEncoderState().getScan();

		for (int i = 0; i < scan.componentIds.length; i++)
		{
			//DC and AC tables can differ.
			byte dcId = getEncoderState().getFrame().getComponents()[scan.componentIds[i]].getVerticalFactor();
			byte acId = getEncoderState().getFrame().getComponents()[scan.componentIds[i]].getHorizontalFactor();

			// A table shared by several components is built only once.
			if (!usedDcTables[dcId & 0xff])
			{
				HuffmanTable huffTbl = HuffmanEncoder.createHuffmanTable(dcFreqs[dcId & 0xff]);
				huffTbl.setTableClass((byte)0);
				huffTbl.setTableId(dcId);
				tables.addItem(huffTbl);
				usedDcTables[dcId & 0xff] = true;
			}

			if (!usedAcTables[acId & 0xff])
			{
				HuffmanTable huffTbl = HuffmanEncoder.createHuffmanTable(acFreqs[acId & 0xff]);
				huffTbl.setTableClass((byte)1);
				huffTbl.setTableId(acId);
				tables.addItem(huffTbl);
				usedAcTables[acId & 0xff] = true;
			}
		}

		return (HuffmanTable[])tables.toArray(new HuffmanTable[0]);
	}

	/// <summary>
	/// Writes encoded MCUs to scan buffer.
	/// </summary>
	/// <param name="block">DCT coefficients array.</param>
	@Override
	public void encodeBlock(short[][] block)
	{
		ScanState state = getEncoderState();

		int compCount = state.getComponentCount();
		int[] componentIndices = state.getScan().getBlockComponents();
		JpegComponent[] jpegComp = state.getFrame().getComponents();

		//Write RESTART markers if RESTART interval passed.
		if (state.getRestartInterval() != 0 && restartCountdown == 0)
		{
			//Write RESTART marker.
			emitRestartMarker(restartSlot);
		}

		for (int i = 0; i < compCount; i++)
		{
			JpegComponent component = jpegComp[componentIndices[i]];
			encodeBlockWithTables(block[i], lastDc[component.getQuantTableId() & 0xff], dcTables[component.getVerticalFactor() & 0xff], acTables[component.getHorizontalFactor() & 0xff]);
			// The raw DC of this block becomes the predictor for the next block using the same
			// slot.
			lastDc[component.getQuantTableId() & 0xff] = block[i][0];
		}

		//If RESTART marker should be written.
		if (state.getRestartInterval() != 0 && restartCountdown == 0)
		{
			restartCountdown = state.getRestartInterval();

			//Count RESTART slot
			restartSlot++;
			// The slot cycles 0..7 and selects marker bytes 208..215.
			restartSlot &= 7;
		}
		if (state.getRestartInterval() != 0)
		{
			restartCountdown--;
		}
	}

	/// <summary>
	/// Flushes all remaining bits from buffer.
	/// </summary>
	@Override
	public void flush()
	{
		rawDataWriter.finish();
	}

	/// <summary>
	/// Gathering symbols frequency in scan data.
	/// </summary>
	/// <param name="block">DCT coefficients array.</param>
	@Override
	public void gatherStatistics(short[][] block)
	{
		ScanState state = getEncoderState();

		int count = state.getComponentCount();
		int[] componentIndices = state.getScan().getBlockComponents();
		JpegComponent[] jpegComp = state.getFrame().getComponents();

		//For every component of current MCU band.
		for (int i = 0; i < count; i++)
		{
			int index = componentIndices[i];
			gatherStatisticsBlock(block[i], lastDc[index], dcFreqs[jpegComp[index].getVerticalFactor() & 0xff], acFreqs[jpegComp[index].getHorizontalFactor() & 0xff]);
			// Predictors here are indexed by component index.
			lastDc[index] = block[i][0];
		}
	}

	@Override
	public void prepareScan()
	{
		ScanHeader scan = getEncoderState().getScan();
		for (int i = 0; i < getEncoderState().getComponentCount(); i++)
		{
			int componentIndex = scan.getBlockComponents()[i];
			JpegComponent component = getEncoderState().getFrame().getComponents()[componentIndex];

			// For each component, takes the AC table (class 1) whose id matches
			// getHorizontalFactor and the DC table whose id matches getVerticalFactor. A later
			// match overwrites an earlier one.
			Iterator<HuffmanTable> tablesEnum = getEncoderState().getHuffmanTables().getValues().iterator();
			try
			{
				while (tablesEnum.hasNext())
				{
					HuffmanTable table = tablesEnum.next();
					if ((table.getTableClass() & 0xff) == 1)
					{
						if (table.getTableId() == component.getHorizontalFactor())
						{
							acTables[component.getHorizontalFactor() & 0xff] = table;
						}
					}
					else
					{
						if (table.getTableId() == component.getVerticalFactor())
						{
							dcTables[component.getVerticalFactor() & 0xff] = table;
						}
					}
				}
			}
			finally
			{
				if (TypeCasts.isDisposableIterator(tablesEnum, IDisposable.class))
				{
					((IDisposable)tablesEnum).dispose();
				}
			}
		}

		// Each scan starts with zero DC predictors.
		SystemArray2.clearRange(lastDc, 0, lastDc.length);

		//If RESTART interval is not 0, then RESTART markers will be written.
		if (getEncoderState().getRestartInterval() > 0)
		{
			restartCountdown = getEncoderState().getRestartInterval();
		}
	}

	/**
	 * Set encoder to counting mode, used to gather symbols frequency required to build statistically optimal huffman table.
	 */
	@Override
	public void startCounting()
	{
		ScanHeader scan = getEncoderState().getScan();

		//for every scan component get pointer to component structure.
		for (int i = 0; i < scan.componentIds.length; i++)
		{
			JpegComponent component = getEncoderState().getFrame().getComponents()[scan.componentIds[i]];

			// Allocated on first use with 257 slots to match createHuffmanTable's reserved index
			// 256.
			if (dcFreqs[component.getVerticalFactor() & 0xff] == null)
			{
				dcFreqs[component.getVerticalFactor() & 0xff] = new long[257];
			}
			if (acFreqs[component.getHorizontalFactor() & 0xff] == null)
			{
				acFreqs[component.getHorizontalFactor() & 0xff] = new long[257];
			}

			lastDc[scan.componentIds[i]] = 0;
		}

		setSuspended(true);
	}

	/// <summary>
	/// Gathering statistics for 1 encoded block.
	/// </summary>
	public final void gatherStatisticsBlock(short[] block, int lastDc, long[] dcFreq, long[] acFreq)
	{
		// The symbol choices here must mirror encodeBlockWithTables, or a written symbol could
		// lack a code.
		int temp = block[0] - lastDc;
		int nbits = temp;
		if (nbits < 0)
		{
			nbits = -nbits;
		}

		int r = 0;
		int k;

		//Count number of bits required for DC coefficient.
		while (nbits != 0)
		{
			r++;
			nbits >>= 1;
		}

		// r is the magnitude category of the DC difference; for example, a difference of -6 needs
		// 3 bits.
		if (r > dcMaxBits)
		{
			throw new InvalidCoefficientException(StringHelper.concat4("The DC coefficient is not valid. The maximum number of bits for DC coefficient is ", Int32Helper.toString(dcMaxBits)));
		}

		//Increment DC coefficients frequencies counter.
		dcFreq[r]++;

		r = 0;

		//Count AC coefficients (up to 64). (order of AC coefficients is zigzag).
		for (k = 1; k < 64; k++)
		{
			temp = block[ZigZag.order()[k]];
			if (temp == 0)
			{
				r++;
				continue;
			}

			while (r > 15)
			{
				acFreq[240]++;    // build symbol for run length 16 / value 0
				r -= 16;
			}
			if (temp < 0)
			{
				temp = -temp;
			}

			nbits = 1;

			//count bit length of coefficient.
			while ((temp >>= 1) != 0)
			{
				nbits++;
			}
			if (nbits > acMaxBits)
			{
				throw new InvalidCoefficientException(StringHelper.concat4("The AC coefficient is not valid. The maximum number of bits for AC coefficient is ", Int32Helper.toString(acMaxBits)));
			}

			int i = (r << 4) + nbits;
			acFreq[i]++;
			r = 0;
		}

		// Trailing zeros are counted as one EOB symbol (0).
		if (r > 0)
		{
			acFreq[0]++;
		}
	}

	//Write RESTART marker.
	private void emitRestartMarker(int slot)
	{
		//buffered bits will be flushed.
		rawDataWriter.finish();

		//Write restart marker. RESTARTS use 208-215.
		rawDataWriter.writeByte((byte)0xFF);
		rawDataWriter.writeByte((byte)(208 + slot));

		//Reset last DC coefficients.
		SystemArray2.clearRange(lastDc, 0, lastDc.length);
	}

	//Encodes one 8x8 block of DCT coefficients with given DC and AC huffman tables.
	private void encodeBlockWithTables(short[] block, int lastDc, HuffmanTable dcTbl, HuffmanTable acTbl)
	{
		int temp0 = block[0] - lastDc;
		int temp = temp0;
		if (temp < 0)
		{
			temp = -temp;
			temp0--; //'temp0' is DC difference coefficient amplitude to be stored for the huffman table.
		}

		//Encodes the DC coefficient.
		int nbits = 0;
		while (temp != 0)
		{
			nbits++;
			temp >>= 1;
		}

		if (nbits > dcMaxBits)
		{
			throw new InvalidCoefficientException(StringHelper.concat4("The DC coefficient is not valid. The maximum number of bits for DC coefficient is ", Int32Helper.toString(dcMaxBits)));
		}

		//Output the value coded by (nbits,value).
		rawDataWriter.writeBits(dcTbl.getMinCodes()[nbits], dcTbl.getValPointers()[nbits]);

		//At zero Encodes nothing.
		if (nbits != 0)
		{
			rawDataWriter.writeBits(temp0, nbits); // emit number of bits which are required to emit the value.
		}

		//Encode the AC coefficients per Jpeg spec
		int k;
		int r = 0;

		//Array for AC coefficients codes (minCodes, and pointers).
		int[] acMin = acTbl.getMinCodes();
		int[] acLen = acTbl.getValPointers();

		//Scan all 63 AC coefficients.
		for (k = 1; k < 64; k++)
		{
			temp = block[ZigZag.order()[k]];
			if (temp == 0)
			{
				r++;
			}
			else
			{
				//If run length > 15, must emit special run-length-16 codes (0xF0),
				while (r > 15)
				{
					// Runs longer than 15 are written as ZRL codes only when a nonzero coefficient
					// follows; trailing runs are covered by EOB.
					rawDataWriter.writeBits(acMin[0xf0], acLen[0xf0]);
					r -= 16;
				}

				temp0 = temp;

				if (temp < 0)
				{
					temp = -temp;
					temp0--; //negative values are written as one's complement.
				}

				//Find the number of bits needed for the magnitude of the coefficient.
				nbits = 1; // there must be at least one 1 bit.
				while ((temp >>= 1) != 0)
				{
					nbits++;
				}

				if (nbits > acMaxBits)
				{
					throw new InvalidCoefficientException(StringHelper.concat4("The AC coefficient is not valid. The maximum number of bits for AC coefficient is ", Int32Helper.toString(acMaxBits)));
				}

				//Emit Huffman symbol for run length / number of bits.
				int i = (r << 4) + nbits;

				//Write Huffman Code for the run length / number of bits.
				rawDataWriter.writeBits(acMin[i], acLen[i]);
				//Emit number of bits which are required to emit the coefficient value.
				rawDataWriter.writeBits(temp0, nbits);
				r = 0;
			}
		}

		//If trailing coefficients are zero, write the "end of block" marker
		if (r > 0)
		{
			// A block whose last coefficient is nonzero ends without EOB.
			rawDataWriter.writeBits(acMin[0], acLen[0]);
		}
	}
}
