package com.aspose.slides.internal.font3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.binary.BinaryReader;

/**
 * An OpenType class definition table read into a map from class to the glyph indices of the
 * class. Class 0 holds the glyphs the table does not list, so it is present and empty; every class
 * up to the highest one is present. read leaves the stream where it found it.
 */
public class OffsetList {
	private final BinaryReader reader;
	private final long offset;
	private final Dictionary<Long, List<Long>> glyphsByClass = new Dictionary<Long, List<Long>>();

	public OffsetList(BinaryReader reader, long offset) {
		this.reader = reader;
		this.offset = offset;
	}

	/** The glyph indices of each class. */
	public final Dictionary<Long, List<Long>> getOffsets() {
		return glyphsByClass;
	}

	/** Reads a format 1 (class array) or format 2 (class ranges) class definition table. */
	public final void read() {
		long saved = reader.getBaseStream().getPosition();
		long maxClass = 0;
		try {
			reader.getBaseStream().setPosition(offset);
			int format = reader.readUInt16() & 0xFFFF;
			if (format == 1) {
				int startGlyph = reader.readUInt16() & 0xFFFF;
				int count = reader.readUInt16() & 0xFFFF;
				for (int i = 0; i < count; i++) {
					long glyphClass = reader.readUInt16() & 0xFFFF;
					if (glyphClass != 0) {
						classList(glyphClass).addItem((long) (startGlyph + i));
						maxClass = Math.max(maxClass, glyphClass);
					}
				}
			} else if (format == 2) {
				int count = reader.readUInt16() & 0xFFFF;
				for (int i = 0; i < count; i++) {
					int start = reader.readUInt16() & 0xFFFF;
					int end = reader.readUInt16() & 0xFFFF;
					long glyphClass = reader.readUInt16() & 0xFFFF;
					if (glyphClass != 0) {
						List<Long> glyphs = classList(glyphClass);
						for (int glyph = start; glyph <= end; glyph++) {
							glyphs.addItem((long) glyph);
						}
						maxClass = Math.max(maxClass, glyphClass);
					}
				}
			}
		} finally {
			reader.getBaseStream().setPosition(saved);
		}
		for (long glyphClass = 0; glyphClass <= maxClass; glyphClass++) {
			classList(glyphClass);
		}
	}

	private List<Long> classList(long glyphClass) {
		if (!glyphsByClass.containsKey(glyphClass)) {
			glyphsByClass.addItem(glyphClass, new List<Long>());
		}
		return glyphsByClass.get_Item(glyphClass);
	}
}
