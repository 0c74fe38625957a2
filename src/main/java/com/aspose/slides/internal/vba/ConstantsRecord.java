package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * A record of id 0x14 (the project's locale id for invoking, in the project information) or 40
 * (which marks a module private, in a module): a 32-bit size and that many bytes, kept as read. A
 * new record is the 0x14 one with the locale 0x409.
 */
class ConstantsRecord extends Record {
    private int type = 0x14;
    private byte[] data = {0x09, 0x04, 0x00, 0x00};

    @Override
    public int getType() {
        return type;
    }

    @Override
    void readFrom(BinaryReader reader) {
        type = reader.readUInt16();
        readBody(reader);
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
