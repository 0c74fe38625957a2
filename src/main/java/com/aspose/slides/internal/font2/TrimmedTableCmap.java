/*
 * Looks up glyph indices for one contiguous run of 16-bit codes starting at firstCode; before read
 * runs, every code maps to glyph 0.
 */
package com.aspose.slides.internal.font2;

/**
 * A cmap subtable in format 6: glyph indices for one dense range of 16-bit codes.
 */
public class TrimmedTableCmap extends CmapSubtable {
	private int firstCode;
	private int[] glyphIds = new int[0];

	public TrimmedTableCmap(int platformId, int encodingId, LookupSubtableList stream) {
		super(platformId, encodingId, stream);
	}

	@Override
	public void read(BinaryReader r) {
		r.readUInt16();
		r.readUInt16();
		firstCode = r.readUInt16() & 0xffff;
		glyphIds = new int[r.readUInt16() & 0xffff];
		for (int i = 0; i < glyphIds.length; i++) {
			glyphIds[i] = r.readUInt16() & 0xffff;
		}
		super.read(r);
	}

	@Override
	public int getGlyphIndex(int charCode) {
		// With firstCode 32, code 65 gives entry 33; codes below firstCode or past the array give
		// glyph 0.
		int i = charCode - firstCode;
		return i >= 0 && i < glyphIds.length ? glyphIds[i] : 0;
	}
}
