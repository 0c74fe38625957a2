package com.aspose.slides.internal.wmfwriting;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmfrecords.InputNode;

/**
 * Writes the fields of one kind of WMF record after its header, in the order the record reader
 * reads them.
 */
public abstract class WmfRecordWriter {

	/**
	 * Writes the six-byte record header (MS-WMF): the record size in 16-bit words as an unsigned
	 * 32-bit value, then the record function as an unsigned 16-bit value.
	 */
	public static void writeHeader(InputNode record, ByteStream stream) {
		BinaryWriter writer = new BinaryWriter(stream);
		writer.writeUInt32(record.getSizeInWords() & 0xFFFFFFFFL);
		writer.writeUInt16(record.getRecordType());
	}

	/**
	 * Writes the record's fields that follow the header.
	 */
	public abstract void write(InputNode record, ByteStream stream);
}
