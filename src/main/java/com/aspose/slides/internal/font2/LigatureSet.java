/*
 * Reads one ligature set: the offsets at the set's start each locate a LigatureTable, which is
 * loaded and kept in the order its offset was listed.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

/**
 * The ligatures that start with one glyph, in the order of preference.
 */
public class LigatureSet extends SeriesContext
{
	private final List<LigatureTable> ligatures = new List<LigatureTable>();

	public LigatureSet(long baseOffset, long relativeOffset)
	{
		super(baseOffset, relativeOffset);
	}

	public final LigatureTable[] getLigatures()
	{
		return ligatures.toArray(new LigatureTable[0]);
	}

	@Override
	public void read(BinaryReader reader)
	{
		// The offset is masked to an unsigned 32-bit position, and each LigatureTable's offset is
		// taken relative to this same start.
		reader.seek(offset & 0xFFFFFFFFL);
		List<Integer> offsets = SeriesContext.readOffsetList(reader);
		for (int i = 0; i < offsets.size(); i++)
			ligatures.addItem(SeriesContext.load(new LigatureTable(offset & 0xFFFFFFFFL, offsets.get_Item(i)), reader));
	}
}
