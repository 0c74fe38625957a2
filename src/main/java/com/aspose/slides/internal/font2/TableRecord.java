package com.aspose.slides.internal.font2;

/**
 * One record of an sfnt table directory: the table's four-letter tag, its checksum, and where it
 * lies in the font data (offset and length in bytes).
 */
public class TableRecord {
	public String tag;
	public long checksum;
	public long offset;
	public long length;
}
