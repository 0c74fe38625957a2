package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Type 14 record, a reference to another VBA project (its absolute and relative library ids and
 * its version): a 32-bit size and that many bytes, kept as read.
 */
class Vector3 extends Record {
    private byte[] data = new byte[0];

    @Override
    public int getType() {
        return 14;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        long size = reader.readUInt32() & 0xFFFFFFFFL;
        data = reader.readBytesUpTo((int) size);
    }

    @Override
    protected void writeBody(BinaryWriter writer) {
        writer.writeInt(data.length & 0xFFFFFFFFL);
        writer.write(data);
    }
}
