package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Type 51 record, the original library id of a control reference: a 32-bit size and that many
 * bytes, kept as read.
 */
class Descriptor extends Record {
    private byte[] data = new byte[0];

    @Override
    public int getType() {
        return 51;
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
