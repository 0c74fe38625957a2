package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * The 'kern' table of a font file, in its Windows (version 0) or Apple (version 1.0) layout. The
 * pairs of the horizontal format 0 subtables are read when first asked for; the table is written
 * back as it was read.
 */
public class KernTable extends FontTableWriter {
	private final PairTable pairs = new PairTable();

	public KernTable(OutlineSource source, long offset, long length, long checksum) {
		super(source, offset, length, checksum);
	}

	/** The kerning pairs, keyed by glyph index. */
	public final KerningTable getKerningTable() {
		close();
		return pairs;
	}

	@Override
	public void readData(BinaryReader reader) {
		super.readData(reader);
		if (isInitialized()) {
			return;
		}
		long start = getLength() & 0xffffffffL;
		long end = start + (getChecksum() & 0xffffffffL);
		reader.seek(start);
		int version = reader.readUInt16() & 0xffff;
		if (version == 0) {
			int tableCount = reader.readUInt16() & 0xffff;
			for (int i = 0; i < tableCount && reader.getPosition() + 6 <= end; i++) {
				long subtableStart = reader.getPosition();
				reader.readUInt16();
				int length = reader.readUInt16() & 0xffff;
				int coverage = reader.readUInt16() & 0xffff;
				// Bit 0 horizontal, bit 1 minimum values, bit 2 cross-stream; the high byte is the format.
				if ((coverage >> 8) == 0 && (coverage & 0x7) == 0x1) {
					readPairs(reader, end);
				}
				reader.seek(subtableStart + length);
			}
		} else if (version == 1) {
			reader.readUInt16();
			long tableCount = reader.readUInt32();
			for (long i = 0; i < tableCount && reader.getPosition() + 8 <= end; i++) {
				long subtableStart = reader.getPosition();
				long length = reader.readUInt32();
				int coverage = reader.readUInt16() & 0xffff;
				reader.readUInt16();
				// Bit 15 vertical, bit 14 cross-stream, bit 13 variation; the low byte is the format.
				if ((coverage & 0xE000) == 0 && (coverage & 0xff) == 0) {
					readPairs(reader, end);
				}
				if (length <= 0) {
					break;
				}
				reader.seek(subtableStart + length);
			}
		}
	}

	private void readPairs(BinaryReader reader, long end) {
		int pairCount = reader.readUInt16() & 0xffff;
		reader.readUInt16();
		reader.readUInt16();
		reader.readUInt16();
		for (int i = 0; i < pairCount && reader.getPosition() + 6 <= end; i++) {
			int left = reader.readUInt16() & 0xffff;
			int right = reader.readUInt16() & 0xffff;
			short value = reader.readInt16();
			pairs.putKerning(new GlyphIndex(left), new GlyphIndex(right), value);
		}
	}

	/** Kerning pairs keyed by glyph index. */
	private static final class PairTable extends KerningTable {
		@Override
		public int indexOf(Descriptor glyph) {
			GlyphIndex index = TypeCasts.asType(glyph, GlyphIndex.class);
			return index == null ? -1 : index.getIndex();
		}
	}
}
