package com.aspose.slides.internal.font2;

/**
 * A cmap subtable in format 12: groups of consecutive 32-bit codes that map to consecutive glyph
 * indices. Format 8 subtables keep their groups the same way.
 */
public class SegmentedCoverageCmap extends CmapSubtable {
	private long[] startCodes = new long[0];
	private long[] endCodes = new long[0];
	private long[] startGlyphIds = new long[0];

	public SegmentedCoverageCmap(int platformId, int encodingId, LookupSubtableList stream) {
		super(platformId, encodingId, stream);
	}

	@Override
	public void read(BinaryReader r) {
		r.readUInt32();
		r.readUInt32();
		readGroups(r);
		super.read(r);
	}

	/** A 32-bit group count followed by the groups (start code, end code, start glyph). */
	protected final void readGroups(BinaryReader r) {
		int count = (int) Math.min(r.readUInt32(), 0x10FFFFL);
		startCodes = new long[count];
		endCodes = new long[count];
		startGlyphIds = new long[count];
		for (int i = 0; i < count; i++) {
			startCodes[i] = r.readUInt32();
			endCodes[i] = r.readUInt32();
			startGlyphIds[i] = r.readUInt32();
		}
	}

	@Override
	public int getGlyphIndex(int charCode) {
		long code = charCode & 0xffffffffL;
		int lo = 0;
		int hi = startCodes.length - 1;
		while (lo <= hi) {
			int mid = (lo + hi) >>> 1;
			if (code < startCodes[mid]) {
				hi = mid - 1;
			} else if (code > endCodes[mid]) {
				lo = mid + 1;
			} else {
				return (int) ((startGlyphIds[mid] + code - startCodes[mid]) & 0xffff);
			}
		}
		return 0;
	}
}
