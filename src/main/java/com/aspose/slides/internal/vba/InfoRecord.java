package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.zlib.FormatException2;

/**
 * Type 2 record, the project's locale id: a size of 4 and a 32-bit value (0x409L in a new record).
 */
class InfoRecord extends Record {
    private long value = 0x409L;

    @Override
    public int getType() {
        return 2;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        if ((reader.readUInt32() & 0xFFFFFFFFL) != 4L) {
            throw new FormatException2();
        }
        value = reader.readUInt32();
    }

    @Override
    protected void writeBody(BinaryWriter writer) {
        writer.writeInt(4L);
        writer.writeInt(value & 0xFFFFFFFFL);
    }
}
