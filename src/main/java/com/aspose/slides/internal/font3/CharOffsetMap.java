package com.aspose.slides.internal.font3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.binary.BinaryReader;

/**
 * An OpenType coverage table read into a map from coverage index to glyph index. read leaves the
 * stream where it found it.
 */
public class CharOffsetMap {
	private final BinaryReader reader;
	private final long offset;
	private final Dictionary<Long, Long> glyphsByIndex = new Dictionary<Long, Long>();

	public CharOffsetMap(BinaryReader reader, long offset) {
		this.reader = reader;
		this.offset = offset;
	}

	/** The glyph index of each coverage index. */
	public final Dictionary<Long, Long> getIndexMap() {
		return glyphsByIndex;
	}

	public final Dictionary<Long, Long> getOffsets() {
		return glyphsByIndex;
	}

	/** Reads a format 1 (glyph list) or format 2 (glyph ranges) coverage table. */
	public final void read() {
		long saved = reader.getBaseStream().getPosition();
		try {
			reader.getBaseStream().setPosition(offset);
			int format = reader.readUInt16() & 0xFFFF;
			int count = reader.readUInt16() & 0xFFFF;
			if (format == 1) {
				for (int i = 0; i < count; i++) {
					glyphsByIndex.set_Item((long) i, (long) (reader.readUInt16() & 0xFFFF));
				}
			} else if (format == 2) {
				for (int i = 0; i < count; i++) {
					int start = reader.readUInt16() & 0xFFFF;
					int end = reader.readUInt16() & 0xFFFF;
					int startIndex = reader.readUInt16() & 0xFFFF;
					for (int glyph = start; glyph <= end; glyph++) {
						glyphsByIndex.set_Item((long) (startIndex + glyph - start), (long) glyph);
					}
				}
			}
		} finally {
			reader.getBaseStream().setPosition(saved);
		}
	}
}
