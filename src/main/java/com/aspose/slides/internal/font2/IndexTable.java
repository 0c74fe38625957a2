package com.aspose.slides.internal.font2;

/**
 * A CFF charset: the string id (SID, or CID) of each glyph, and the reverse map from SID to glyph.
 */
public class IndexTable
{
	private int[] codes = new int[0];
	private int[] index = new int[0];

	/** The SID of each glyph, by glyph id. */
	public final int[] getCodes()
	{
		return codes;
	}

	public final void setCodes(int[] value)
	{
		codes = value;
	}

	/** The glyph id of each SID (0 for SIDs no glyph has). */
	public final int[] getIndex()
	{
		return index;
	}

	public final void setIndex(int[] value)
	{
		index = value;
	}
}
