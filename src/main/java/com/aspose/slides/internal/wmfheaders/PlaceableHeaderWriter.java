package com.aspose.slides.internal.wmfheaders;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmfrecords.WmfHeaderRecord;

/**
 * Writes the 22-byte placeable header (META_PLACEABLE) that may come before the WMF header:
 * key, handle, bounding box, units per inch, reserved and checksum, little-endian.
 */
public class PlaceableHeaderWriter {

	public final void write(WmfHeaderRecord header, ByteStream stream) {
		BinaryWriter writer = new BinaryWriter(stream);
		// The key and the reserved field only accept these values (see WmfHeaderRecord).
		long key = 0x9AC6CDD7L;
		int handle = header.getVersion() & 0xFFFF;
		int left = header.getData().getLeft() & 0xFFFF;
		int top = header.getData().getTop() & 0xFFFF;
		int right = header.getData().getRight() & 0xFFFF;
		int bottom = header.getData().getBottom() & 0xFFFF;
		int inch = header.getFlags() & 0xFFFF;
		writer.writeUInt32(key);
		writer.writeUInt16(handle);
		writer.writeUInt16(left);
		writer.writeUInt16(top);
		writer.writeUInt16(right);
		writer.writeUInt16(bottom);
		writer.writeUInt16(inch);
		writer.writeUInt32(0);
		// The checksum is the XOR of the ten 16-bit words before it, so it stays valid when the
		// bounds were changed after loading.
		int checksum = (int) (key & 0xFFFF) ^ (int) (key >>> 16) ^ handle ^ left ^ top ^ right ^ bottom ^ inch;
		writer.writeUInt16(checksum);
	}
}
