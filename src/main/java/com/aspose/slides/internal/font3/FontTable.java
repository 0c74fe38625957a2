package com.aspose.slides.internal.font3;

import com.aspose.slides.internal.binary.BinaryWriter;

/**
 * A table of an sfnt font file that can write itself (big-endian, as the format stores it) when
 * the font is saved.
 */
public abstract class FontTable {
	public abstract void write(BinaryWriter writer);
}
