package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

/**
 * The lookup list of a GSUB or GPOS table: its lookups in list order, read as GsubLookupTable
 * in GSUB and as LookupListParser in GPOS.
 */
public class LookupList extends SeriesContext {
	private final boolean substitution;
	private final List<LookupTable> lookups = new List<LookupTable>();

	public LookupList(long offset, boolean substitution) {
		super(offset);
		this.substitution = substitution;
	}

	public final int getCount() {
		return lookups.size();
	}

	/** The lookup at index; FontTableException when there is no such lookup. */
	public final LookupTable getLookup(int index) {
		if (index < 0 || index >= lookups.size()) {
			throw new FontTableException("Lookup " + index + " is not in the lookup list.");
		}
		return lookups.get_Item(index);
	}

	@Override
	public void read(BinaryReader reader) {
		reader.seek(offset & 0xFFFFFFFFL);
		List<Integer> lookupOffsets = SeriesContext.readOffsetList(reader);
		for (int i = 0; i < lookupOffsets.size(); i++) {
			LookupTable lookup = substitution ? new GsubLookupTable() : new LookupListParser();
			lookup.load((offset & 0xFFFFFFFFL) + lookupOffsets.get_Item(i), reader);
			lookups.addItem(lookup);
		}
	}
}
