/*
 * Chooses the byte-order-specific reader or writer from a TIFF byte order mark, so callers get
 * matching encoding and decoding without checking the mark themselves.
 */
package com.aspose.slides.internal.tiffio;

import com.aspose.slides.internal.io3.OffsetStream;

public class TiffIoFactory {
	public static TiffWriter createWriter(OffsetStream stream, int bom) {
		TiffWriter writer;

		// 19789 is 0x4D4D ("MM"), the byte order mark of a big-endian TIFF file.
		if (bom == 19789)
			writer = new TiffBigEndianWriter(stream);
		else
			writer = new TiffWriter(stream);
		return writer;
	}

	public static TiffDataReader createReader(OffsetStream stream, int bom) {
		TiffDataReader reader;

		// Only the exact big-endian mark selects the big-endian class; any other value, valid or
		// not, falls back to the base reader.
		if (bom == 19789)
			reader = new TiffBigEndianReader(stream);
		else
			reader = new TiffDataReader(stream);
		return reader;
	}

	public static TiffDataReader createReader(byte[] data, int offset, int length, int bom) {
		TiffDataReader reader;

		if (bom == 19789)
			reader = new TiffBigEndianReader(data, offset, length);
		else
			reader = new TiffDataReader(data, offset, length);
		return reader;
	}
}
