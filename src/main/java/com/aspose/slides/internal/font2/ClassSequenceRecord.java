package com.aspose.slides.internal.font2;

/**
 * A feature of a GSUB or GPOS feature list: its tag (such as "liga" or "kern") and the indices of
 * the lookups in the lookup list that make it.
 */
public class ClassSequenceRecord extends SeriesContextBase {
	private int[] lookupIndices = new int[0];

	public ClassSequenceRecord(long offset, String tag) {
		super(offset, tag);
	}

	public final int[] getLookupIndices() {
		return lookupIndices;
	}

	@Override
	public void read(BinaryReader reader) {
		reader.seek(offset & 0xFFFFFFFFL);
		reader.readUInt16();
		int count = reader.readUInt16() & 0xFFFF;
		lookupIndices = new int[count];
		for (int i = 0; i < count; i++) {
			lookupIndices[i] = reader.readUInt16() & 0xFFFF;
		}
	}
}
