package com.aspose.slides.internal.font2;

/**
 * A subtable of a GSUB or GPOS lookup. It starts at offset with its 16-bit format word, which the
 * lookup has already read to choose the subtable's class.
 */
public abstract class LookupSubtable {
	protected long offset;
	protected int format;

	protected LookupSubtable(long offset, int format) {
		this.offset = offset;
		this.format = format;
	}

	public final long getOffset() {
		return offset;
	}

	public final int getFormat() {
		return format;
	}

	public abstract void read(BinaryReader reader);
}
