package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

/**
 * A GSUB alternate substitution subtable (lookup type 3): a coverage table and, per covered glyph,
 * the glyph indices that may stand for it.
 */
public class AlternateSubstitution extends LookupSubtable
{
	private CoverageTable coverage;
	private final List<List<Integer>> alternateSets = new List<List<Integer>>();

	public AlternateSubstitution(long offset, int format)
	{
		super(offset, format);
	}

	public final CoverageTable getCoverage()
	{
		return coverage;
	}

	/** The alternates of the glyph at the given coverage index. */
	public final List<Integer> getAlternates(int coverageIndex)
	{
		return alternateSets.get_Item(coverageIndex);
	}

	@Override
	public void read(BinaryReader reader)
	{
		long start = offset & 0xFFFFFFFFL;
		reader.seek(start + 2);
		int coverageOffset = reader.readUInt16() & 0xFFFF;
		List<Integer> setOffsets = SeriesContext.readOffsetList(reader);
		for (int i = 0; i < setOffsets.size(); i++)
		{
			reader.seek(start + setOffsets.get_Item(i));
			alternateSets.addItem(SeriesContext.readIndexList(reader));
		}
		coverage = SeriesContext.load(new CoverageTable(start, coverageOffset), reader);
	}
}
