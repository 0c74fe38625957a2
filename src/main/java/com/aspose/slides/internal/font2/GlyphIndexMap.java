package com.aspose.slides.internal.font2;

/**
 * The tables of a CFF font program, as read in file order: the header size, the Name, Top DICT,
 * String and Global Subr INDEXes, the CharStrings INDEX, the charset, the encoding and, for
 * CID-keyed fonts, the FDArray INDEX and FDSelect.
 */
public class GlyphIndexMap
{
	private int headerSize;
	private int globalSubrBias;
	private final RangeTable names = new RangeTable();
	private final RangeTable topDicts = new RangeTable();
	private final RangeTable strings = new RangeTable();
	private final RangeTable globalSubrs = new RangeTable();
	private final RangeTable charStrings = new RangeTable();
	private final RangeTable fontDicts = new RangeTable();
	private final IndexTable charset = new IndexTable();
	private final EncodingTable encoding = new EncodingTable();
	private final EncryptedDataReader fdSelect = new EncryptedDataReader();

	/** The size of the CFF header, where the Name INDEX starts. */
	public final int getHeaderSize()
	{
		return headerSize;
	}

	public final void setHeaderSize(int value)
	{
		headerSize = value;
	}

	/** The bias added to global subroutine numbers. */
	public final int getGlobalSubrBias()
	{
		return globalSubrBias;
	}

	public final void setGlobalSubrBias(int value)
	{
		globalSubrBias = value;
	}

	/** The Name INDEX. */
	public final RangeTable getTopDictOffset()
	{
		return names;
	}

	/** The Top DICT INDEX. */
	public final RangeTable getOffsets()
	{
		return topDicts;
	}

	/** The String INDEX. */
	public final RangeTable getLength()
	{
		return strings;
	}

	/** The Global Subr INDEX. */
	public final RangeTable getTable()
	{
		return globalSubrs;
	}

	/** The CharStrings INDEX: one charstring per glyph. */
	public final RangeTable getCharset()
	{
		return charStrings;
	}

	/** The FDArray INDEX of a CID-keyed font. */
	public final RangeTable getCharStrings()
	{
		return fontDicts;
	}

	/** The charset: the SID of each glyph. */
	public final IndexTable getEncodingIndex()
	{
		return charset;
	}

	/** The encoding: the glyph of each character code. */
	public final EncodingTable getDefaults()
	{
		return encoding;
	}

	/** The FDSelect of a CID-keyed font: the font DICT of each glyph. */
	public final EncryptedDataReader getSubrs()
	{
		return fdSelect;
	}

	/** The first byte of the Name INDEX. */
	public final long getDataStart()
	{
		return names.getTableOffset();
	}

	/** The last byte of the Top DICT INDEX. */
	public final long getDataEnd()
	{
		return topDicts.getTableLength();
	}
}
