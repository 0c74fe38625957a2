/*
 * Looks up glyph indices for one contiguous run of 32-bit codes: read fills the array, and
 * getGlyphIndex indexes it by offset from startCharCode.
 */
package com.aspose.slides.internal.font2;

/**
 * A cmap subtable in format 10: glyph indices for one dense range of 32-bit codes.
 */
public class TrimmedArrayCmap extends CmapSubtable {
	private long startCharCode;
	private int[] glyphIds = new int[0];

	public TrimmedArrayCmap(int platformId, int encodingId, LookupSubtableList stream) {
		super(platformId, encodingId, stream);
	}

	@Override
	public void read(BinaryReader r) {
		r.readUInt32();
		r.readUInt32();
		startCharCode = r.readUInt32();
		long count = r.readUInt32();
		glyphIds = new int[(int) Math.min(count, 0x10FFFFL)];
		for (int i = 0; i < glyphIds.length; i++) {
			glyphIds[i] = r.readUInt16() & 0xffff;
		}
		super.read(r);
	}

	@Override
	public int getGlyphIndex(int charCode) {
		// The code is read as unsigned. With start 0x10000, code 0x10005 gives entry 5, and codes
		// outside the run give glyph 0.
		long i = (charCode & 0xffffffffL) - startCharCode;
		return i >= 0 && i < glyphIds.length ? glyphIds[(int) i] : 0;
	}
}
