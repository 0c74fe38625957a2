package com.aspose.slides.internal.font2;

/**
 * A cmap subtable in format 8 (mixed 16 and 32-bit codes): the is32 bit array, then groups as in
 * format 12.
 */
public class SeriesFormat extends SegmentedCoverageCmap {
	public SeriesFormat(int platformId, int encodingId, LookupSubtableList stream) {
		super(platformId, encodingId, stream);
	}

	@Override
	public void read(BinaryReader r) {
		r.readUInt32();
		r.readUInt32();
		r.readBytes(8192);
		readGroups(r);
	}
}
