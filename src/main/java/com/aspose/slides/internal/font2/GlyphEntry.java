package com.aspose.slides.internal.font2;

/**
 * One font DICT of a CFF font (the top DICT, or one of the FDArray of a CID-keyed font): its DICT
 * values, its Private DICT values and its local subroutines with their bias.
 */
public class GlyphEntry
{
	private final boolean topDict;
	private final FontInfo fontInfo = new FontInfo();
	private final FontMetrics2 privateInfo = new FontMetrics2();
	private final RangeTable charStringRef = new RangeTable();
	private int subrBias;

	/** topDict: true for the font's top DICT, false for a DICT of its FDArray. */
	public GlyphEntry(boolean topDict)
	{
		this.topDict = topDict;
	}

	public final boolean isTopDict()
	{
		return topDict;
	}

	public final FontInfo getFontInfo()
	{
		return fontInfo;
	}

	public final FontMetrics2 getPrivateInfo()
	{
		return privateInfo;
	}

	/** The local Subrs INDEX. */
	public final RangeTable getCharStringRef()
	{
		return charStringRef;
	}

	/** The bias added to local subroutine numbers (107, 1131 or 32768 by the subroutine count). */
	public final int getSubrBias()
	{
		return subrBias;
	}

	public final void setSubrBias(int value)
	{
		subrBias = value;
	}
}
