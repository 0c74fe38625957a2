package com.aspose.slides.internal.font2;

/**
 * A lookup subtable of a type or format that shaping does not apply. It keeps the subtable's
 * place in the lookup, so the indices of the others stay right; the matchers refuse it by its
 * format.
 */
public class UnsupportedSubtable extends LookupSubtable {
	public UnsupportedSubtable(long offset, int format) {
		super(offset, format);
	}

	/** Checks that the data holds the format the lookup read; the rest is not parsed. */
	@Override
	public void read(BinaryReader reader) {
		reader.seek(offset & 0xFFFFFFFFL);
		int stored = reader.readUInt16() & 0xFFFF;
		if (stored != format) {
			throw new FontTableException("Lookup subtable format " + stored + " differs from " + format + ".");
		}
	}
}
