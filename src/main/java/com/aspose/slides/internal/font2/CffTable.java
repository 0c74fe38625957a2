package com.aspose.slides.internal.font2;

/**
 * The 'CFF ' table of an OpenType font with PostScript outlines. Its bytes are a bare CFF font;
 * they are read when first asked for and written back as they were read.
 */
public class CffTable extends FontTableWriter {
	private byte[] data;

	public CffTable(OutlineSource source, long offset, long length, long checksum) {
		super(source, offset, length, checksum);
	}

	/** The CFF font data; null for a table without data. */
	public final byte[] getData() {
		close();
		return data;
	}

	@Override
	public void readData(BinaryReader reader) {
		super.readData(reader);
		if (!isInitialized()) {
			reader.seek(getLength() & 0xffffffffL);
			data = reader.readBytes((int) (getChecksum() & 0xffffffffL));
		}
	}
}
