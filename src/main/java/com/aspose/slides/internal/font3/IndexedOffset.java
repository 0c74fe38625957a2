package com.aspose.slides.internal.font3;

import com.aspose.slides.internal.binary.BinaryReader;
import com.aspose.slides.internal.binary.BinaryWriter;

/**
 * One long horizontal metric of the hmtx table: the advance width (offset, unsigned 16 bits) and
 * the left side bearing (index, signed 16 bits).
 */
public class IndexedOffset {
	public int offset;
	public short index;

	public IndexedOffset() {
	}

	public IndexedOffset(int offset, short index) {
		this.offset = offset & 0xFFFF;
		this.index = index;
	}

	/** Reads the advance width and the bearing. */
	public IndexedOffset(BinaryReader reader) {
		this.offset = reader.readUInt16() & 0xFFFF;
		this.index = reader.readInt16();
	}

	public final IndexedOffset copy() {
		return new IndexedOffset(offset, index);
	}

	public final void writeTo(BinaryWriter writer) {
		writer.writeInt16(offset);
		writer.writeInt16(index);
	}
}
