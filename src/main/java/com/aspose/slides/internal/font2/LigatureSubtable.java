package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

/**
 * A GSUB ligature substitution subtable (lookup type 4): a coverage table of first glyphs and, per
 * covered glyph, the set of ligatures that start with it.
 */
public class LigatureSubtable extends LookupSubtable
{
	private CoverageTable coverage;
	private final List<LigatureSet> ligatureSets = new List<LigatureSet>();

	public LigatureSubtable(long offset, int format)
	{
		super(offset, format);
	}

	public final CoverageTable getCoverage()
	{
		return coverage;
	}

	/** The ligatures of the glyph at the given coverage index. */
	public final LigatureSet getLigatureSet(int coverageIndex)
	{
		return ligatureSets.get_Item(coverageIndex);
	}

	@Override
	public void read(BinaryReader reader)
	{
		long start = offset & 0xFFFFFFFFL;
		reader.seek(start + 2);
		int coverageOffset = reader.readUInt16() & 0xFFFF;
		List<Integer> setOffsets = SeriesContext.readOffsetList(reader);
		coverage = SeriesContext.load(new CoverageTable(start, coverageOffset), reader);
		for (int i = 0; i < setOffsets.size(); i++)
			ligatureSets.addItem(SeriesContext.load(new LigatureSet(start, setOffsets.get_Item(i)), reader));
	}
}
