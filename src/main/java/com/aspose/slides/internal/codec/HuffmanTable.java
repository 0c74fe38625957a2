/*
 * Builds JPEG Huffman tables from the 16 per-length code counts and the symbol list of a table
 * segment, and reads or writes those tables. readTables parses a segment payload into tables.
 * writeTables emits tables behind the bytes FF C4 and a length prefix. The arrays that build
 * derives are filled only when build runs, which the full constructor and readTables both do:
 * per-code bit lengths, canonical code values, per-length maxima and offsets, per-symbol code and
 * length, and an 8-bit direct lookup. The getters return the internal arrays themselves, so
 * callers share them.
 */
package com.aspose.slides.internal.codec;


import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io3.ObjectCloner;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.StructAttribute;

@StructAttribute
public class HuffmanTable
{
	/**
	 * The high nibble is the table class and the low nibble the table id, as the accessor pairs
	 * below split it.
	 */
	public byte tableInfo;
	/**
	 * Index 1..16 holds how many codes have that bit length; no method here reads index 0.
	 */
	private byte[] codeLengths;
	private int[] minCodes = new int[TABLE_SIZE];
	private int[] valPointers = new int[TABLE_SIZE];
	/**
	 * Canonical code value of each code, in order of increasing length, filled by
	 * buildCodeOffsets.
	 */
	private int[] codeOffsets;
	/**
	 * Bit length of each code in order, ended by a 0 entry that stops buildCodeOffsets.
	 */
	private byte[] huffVals;
	private byte[] symbols = new byte[TABLE_SIZE];
	private int symbolCount;
	/**
	 * For each 8-bit prefix, the length of the code of at most 8 bits that starts it, or 0 when
	 * there is none; lookupSymbol holds the matching symbol.
	 */
	private int[] lookupLength = new int[TABLE_SIZE];
	private int[] lookupSymbol = new int[TABLE_SIZE];
	/**
	 * Largest code of each length 1..16, -1 for lengths with no codes, and Integer.MAX_VALUE at
	 * index 17 as a sentinel.
	 */
	private int[] maxCodes;
	private short[] fastLookup;
	private boolean built;
	/**
	 * Per length, the index of its first code minus that code's value, so a code plus this offset
	 * gives the code's position in symbols.
	 */
	private int[] maxCodeIndex;

	private static final int TABLE_SIZE = 256;
	private static final int LOOKUP_BITS = 8;

	public HuffmanTable()
	{
		codeLengths = new byte[17];
	}
	/**
	 * Stores both arrays by reference and builds the derived tables at once; codeLengths must hold
	 * its counts at indexes 1..16.
	 */
	public HuffmanTable(byte tableClass, byte tableId, byte[] codeLengths, byte[] symbols)
	{
		setTableId(tableId);
		setTableClass(tableClass);
		this.codeLengths = codeLengths;
		this.symbols = symbols;
		build();
	}
	public final void setCodeLengths(byte[] value)
	{
		codeLengths = value;
	}
	public final byte getTableId()
	{
		return (byte) (((tableInfo & 0xFF) & 0xF) & 255);
	}
	public final void setTableId(byte value)
	{
		// Keeps the class nibble and ORs value in, so value must be 0..15 or it spills into the
		// class bits.
		tableInfo = (byte) (tableInfo & 0xFF & 0xF0 | value & 0xFF);
	}
	public final int[] getMinCodes()
	{
		return minCodes;
	}
	public final int[] getValPointers()
	{
		return valPointers;
	}
	public final int[] getCodeOffsets()
	{
		return codeOffsets;
	}
	public final byte[] getSymbols()
	{
		return symbols;
	}
	public final int[] getLookupLength()
	{
		return lookupLength;
	}
	public final int[] getLookupSymbol()
	{
		return lookupSymbol;
	}
	public final int[] getMaxCodes()
	{
		return maxCodes;
	}
	public final boolean isBuilt()
	{
		return built;
	}
	public final byte getTableClass()
	{
		return (byte) ((tableInfo & 0xFF) >> 4);
	}
	public final void setTableClass(byte value)
	{
		// Keeps the id nibble and shifts value into the high nibble.
		tableInfo = (byte) (tableInfo & 0xFF & 0x0F | (value & 0xFF) << 4);
	}
	public final int[] getMaxCodeIndex()
	{
		return maxCodeIndex;
	}
	public final HuffmanTable deepCopy()
	{
		return (HuffmanTable) ObjectCloner.deepCopy(this);
	}

	/**
	 * Order matters because each step reads what an earlier one wrote: huffVals and symbolCount
	 * first, then codeOffsets, and the later steps use both.
	 */
	public final void build()
	{
		buildHuffVals();
		buildCodeOffsets();
		buildMinMax();
		buildDecodeTables();
		buildLookup();
	}

	/**
	 * The 16-bit length counts its own two bytes, hence bytesRead starts at 2, and tables follow
	 * until that many bytes are used. Each table is 1 info byte, 16 counts, then as many symbols
	 * as the counts add up to; counts summing to 12 make a 29-byte table.
	 */
	public static HuffmanTable[] readTables(BufferedByteReader reader)
	{
		List<HuffmanTable> result = new List<HuffmanTable>();
		int bytesRead = 2;
		// The reader hands back each value through a one-element array.
		int[] tmp = new int[] { 0 };
		reader.readUnsignedShort(tmp);
		int length = tmp[0];
		while (bytesRead < length)
		{
			HuffmanTable table = new HuffmanTable();
			tmp = new int[] { 0 };
			reader.readUnsignedByte(tmp);
			table.tableInfo = (byte)tmp[0];
			bytesRead++;
			int totalSize = 0;
			for (int i = 1; i <= 16; i++)
			{
				tmp = new int[] { 0 };
				reader.readUnsignedByte(tmp);
				table.codeLengths[i] = (byte)tmp[0];
				totalSize += table.codeLengths[i] & 0xFF;
			}
			bytesRead += 16;
			for (int j = 0; j < totalSize; j++)
			{
				tmp = new int[] { 0 };
				reader.readUnsignedByte(tmp);
				table.symbols[j] = (byte)tmp[0];
			}
			bytesRead += totalSize;
			table.build();
			result.addItem(table);
		}
		return result.toArray(new HuffmanTable[] { });
	}
	/**
	 * The payload is gathered in memory first because its length has to be written before it.
	 */
	public static void writeTables(OffsetStream output, HuffmanTable[] tables)
	{
		MemoryStream segmentData = new MemoryStream();
		try
		{
			output.writeByte((byte) 0xFF);
			output.writeByte((byte) 0xC4);

			for (HuffmanTable table : tables)
			{
				segmentData.writeByte(table.tableInfo);
				int totalSize = 0;
				for (int i = 1; i <= SYMBOLS_COUNT; i++)
				{
					segmentData.writeByte(table.codeLengths[i]);
					totalSize += table.codeLengths[i] & 0xFF;
				}
				for (int i = 0; i < totalSize; i++)
				{
					segmentData.writeByte(table.symbols[i]);
				}
				table.built = true;
			}

			// The length written is the payload size plus the 2 length bytes themselves.
			output.writeUInt16((int)(segmentData.getLength() + 2));
			output.write(segmentData.toArray());
		}
		finally
		{
			if (segmentData != null)
			{
				segmentData.dispose();
			}
		}
	}

	/**
	 * Codes of one length are consecutive, and moving to the next length doubles the running code.
	 * With counts 0, 1, 2 for lengths 1..3 the sizes are [2, 3, 3, 0], so the codes are 00, 010
	 * and 011. With no codes the first size is 0 and nothing is assigned.
	 */
	private void buildCodeOffsets()
	{
		codeOffsets = new int[TABLE_SIZE + 1];
		int code = 0;
		int si = huffVals[0] & 0xFF;
		int k = 0;
		byte[] local_huffsize = huffVals;
		int[] local_huffcode = getCodeOffsets();
		while ((local_huffsize[k] & 0xFF) != 0)
		{
			while ((local_huffsize[k] & 0xFF) == si)
			{
				local_huffcode[k++] = code;
				code++;
			}
			code <<= 1;
			si++;
		}
	}
	/**
	 * Each code of length l ≤ 8 fills 2^(8-l) entries starting at its code shifted left by 8-l, so
	 * the 3-bit code 010 covers entries 64..95. Only lookupLength is cleared first.
	 */
	private void buildLookup()
	{
		SystemArray2.clear(getLookupLength(), 0, getLookupLength().length);
		int code = 0;
		int[] local_huffcode = codeOffsets;
		int[] local_fastlookup = lookupLength;
		int[] local_fastlookup_byte = lookupSymbol;
		byte[] local_huffval = symbols;
		// codes of at most LOOKUP_BITS bits are entered directly into the lookup tables
		int l, k;
		for (l = 1; l <= LOOKUP_BITS; l++)
		{
			for (k = 1; k <= (codeLengths[l] & 0xFF); k++, code++)
			{
				int offset = local_huffcode[code] << (LOOKUP_BITS - l);
				int nb = 1 << (LOOKUP_BITS - l);
				while (nb > 0)
				{
					local_fastlookup[offset] = (short)l;
					local_fastlookup_byte[offset] = local_huffval[code] & 0xFF;
					offset++;
					nb--;
				}
			}
		}
	}
	/**
	 * Lists each code's length once per code, so counts 0, 1, 2 give 2, 3, 3; symbolCount becomes
	 * the total number of codes.
	 */
	private void buildHuffVals()
	{
		byte[] localHuffsize = new byte[TABLE_SIZE + 1];
		// table of code sizes
		int p = 0;
		for (byte l = 1; (l & 0xFF) <= SYMBOLS_COUNT; l++)
		{
			int i = l & 0xFF;
			for (int j = 1; j <= (codeLengths[i] & 0xFF); j++)
			{
				localHuffsize[p++] = l;
			}
		}
		localHuffsize[p] = 0;
		symbolCount = p;
		huffVals = localHuffsize;
	}
	/**
	 * j is the index of the first code of each length. In the example above, length 3 starts at
	 * index 1 with code 2, which gives offset -1 and max code 3.
	 */
	private void buildMinMax()
	{
		fastLookup = new short[18];
		int[] maxCodes = new int[18];
		int[] sizes = new int[18];
		int[] localHufcodes = codeOffsets;
		byte[] localNrcodes = codeLengths;
		int j = 0;
		for (int i = 1; i <= 16; i++)
		{
			if ((localNrcodes[i] & 0xFF) != 0)
			{
				sizes[i] = j - localHufcodes[j];
				j += localNrcodes[i] & 0xFF;
				maxCodes[i] = localHufcodes[j - 1]; // maximum code of length i
			}
			else
			{
				maxCodes[i] = -1; // -1 if no codes of this length
			}
		}
		maxCodes[17] = Integer.MAX_VALUE;
		this.maxCodes = maxCodes;
		this.maxCodeIndex = sizes;
	}
	/**
	 * Indexed by symbol value, these hold each symbol's code and its bit length; a symbol listed
	 * twice keeps its last code.
	 */
	private void buildDecodeTables()
	{
		minCodes = new int[TABLE_SIZE + 1];
		valPointers = new int[TABLE_SIZE + 1];
		for (int i = 0; i < symbolCount; i++)
		{
			int idx = symbols[i] & 0xFF;
			minCodes[idx] = codeOffsets[i];
			valPointers[idx] = huffVals[i] & 0xFF;
		}
	}



	private static final int SYMBOLS_COUNT = 16;
}
