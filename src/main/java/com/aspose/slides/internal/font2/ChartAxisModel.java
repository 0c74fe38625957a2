package com.aspose.slides.internal.font2;

/**
 * A cmap subtable in format 0: one byte glyph index for each of the 256 codes.
 */
public class ChartAxisModel extends CmapSubtable {
	private final int[] glyphIds = new int[256];

	public ChartAxisModel(int platformId, int encodingId, LookupSubtableList stream) {
		super(platformId, encodingId, stream);
	}

	@Override
	public void read(BinaryReader r) {
		r.readUInt16();
		r.readUInt16();
		for (int i = 0; i < glyphIds.length; i++) {
			glyphIds[i] = r.readUnsignedByte() & 0xff;
		}
		super.read(r);
	}

	@Override
	public int getGlyphIndex(int charCode) {
		return charCode >= 0 && charCode < glyphIds.length ? glyphIds[charCode] : 0;
	}
}
