package com.aspose.slides.internal.wmfheaders;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.metafile3.WmfHeader;

/**
 * Writes the 18-byte WMF header (META_HEADER): type, header size, version, file size, number of
 * objects, largest record and the unused member count, little-endian.
 */
public class GlyphWriter {

	public final void write(WmfHeader header, ByteStream stream) {
		BinaryWriter writer = new BinaryWriter(stream);
		writer.writeUInt16(header.getFileType());
		writer.writeUInt16(header.getHeaderLength());
		writer.writeUInt16(header.getVersion());
		writer.writeUInt32(header.getFileLength());
		writer.writeUInt16(header.getNumObjects());
		writer.writeUInt32(header.getMaxRecord());
		writer.writeUInt16(header.getNumParams());
	}
}
