package com.aspose.slides.internal.font2;

/**
 * The mark attachment class definition of the GDEF table: a class definition table that gives
 * each mark glyph its attachment class.
 */
public class MarkAttachClassDefTable extends ClassDefTable {
	public MarkAttachClassDefTable(long offset, long length) {
		super(offset, length);
	}
}
