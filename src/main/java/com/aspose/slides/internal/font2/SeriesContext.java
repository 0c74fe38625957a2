package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * A subtable of an OpenType layout table (GDEF, GSUB, GPOS) that starts at offset in the font
 * data. A subtable given a base and a relative offset starts at their sum, as the offsets inside
 * these tables count from the start of the table that holds them. read leaves the reader wherever
 * the subtable ends or sends it.
 */
public abstract class SeriesContext {
	protected long offset;

	protected SeriesContext(long offset) {
		this.offset = offset;
	}

	protected SeriesContext(long baseOffset, long relativeOffset) {
		this.offset = (baseOffset + relativeOffset) & 0xFFFFFFFFL;
	}

	public final long getOffset() {
		return offset;
	}

	public abstract void read(BinaryReader reader);

	/** Reads table from the data and returns it. */
	public static <T extends SeriesContext> T load(T table, BinaryReader reader) {
		table.read(reader);
		return table;
	}

	public static <T extends SeriesContext> T read(T table, BinaryReader reader) {
		return load(table, reader);
	}

	public static <T extends SeriesContext> T readBlock(T table, BinaryReader reader) {
		return load(table, reader);
	}

	/** A 16-bit count followed by that many 16-bit offsets. */
	public static List<Integer> readOffsetList(BinaryReader reader) {
		int count = reader.readUInt16() & 0xFFFF;
		List<Integer> offsets = new List<Integer>(count);
		for (int i = 0; i < count; i++) {
			offsets.addItem(reader.readUInt16() & 0xFFFF);
		}
		return offsets;
	}

	/** A 16-bit count followed by that many 16-bit glyph indices. */
	public static List<Integer> readIndexList(BinaryReader reader) {
		return readOffsetList(reader);
	}

	/**
	 * count records of a 4-byte tag and a 16-bit offset (script and language system records),
	 * keyed by tag in the order read.
	 */
	protected static Dictionary<String, Long> readTagOffsets(int count, BinaryReader reader) {
		Dictionary<String, Long> records = new Dictionary<String, Long>();
		for (int i = 0; i < count; i++) {
			String tag = reader.readString(4);
			long recordOffset = reader.readUInt16() & 0xFFFF;
			records.set_Item(tag, recordOffset);
		}
		return records;
	}
}
