package com.aspose.slides.internal.font2;

/**
 * The 'hmtx' table of a TrueType font: numberOfHMetrics pairs of advance width and left side
 * bearing, then the left side bearings of the remaining glyphs, which share the last advance.
 */
class GlyphSource extends TableWriter
{
	private final int numberOfHMetrics;

	public GlyphSource(int numberOfHMetrics, byte[] data)
	{
		super("hmtx", data);
		this.numberOfHMetrics = numberOfHMetrics;
	}

	public final int getAdvanceWidth(int glyph)
	{
		if (numberOfHMetrics <= 0)
			return 0;
		int metric = Math.min(glyph, numberOfHMetrics - 1);
		return readUInt16(4 * metric);
	}

	public final short getLeftSideBearing(int glyph)
	{
		int offset = glyph < numberOfHMetrics ? 4 * glyph + 2 : 4 * numberOfHMetrics + 2 * (glyph - numberOfHMetrics);
		return (short) readUInt16(offset);
	}

	private int readUInt16(int offset)
	{
		if (data == null || offset < 0 || offset + 1 >= data.length)
			return 0;
		return ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
	}
}
