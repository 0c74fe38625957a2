package com.aspose.slides.internal.font2;

/**
 * A GSUB single substitution subtable of format 1 (lookup type 1): a coverage table and one delta
 * that is added to each covered glyph index to give its substitute.
 */
public class SingleSubstitutionFormat1 extends LookupSubtable
{
	private CoverageTable coverage;
	private short deltaGlyphId;

	public SingleSubstitutionFormat1(long offset, int format)
	{
		super(offset, format);
	}

	public final CoverageTable getCoverage()
	{
		return coverage;
	}

	/** The signed delta added (modulo 65536) to a covered glyph index. */
	public final short getDeltaGlyphId()
	{
		return deltaGlyphId;
	}

	@Override
	public void read(BinaryReader reader)
	{
		long start = offset & 0xFFFFFFFFL;
		reader.seek(start + 2);
		int coverageOffset = reader.readUInt16() & 0xFFFF;
		deltaGlyphId = (short) reader.readUInt16();
		coverage = SeriesContext.load(new CoverageTable(start, coverageOffset), reader);
	}
}
