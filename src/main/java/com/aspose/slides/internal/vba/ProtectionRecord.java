package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.zlib.FormatException2;

/**
 * Type 0x2C record, the module's cookie: a size of 2 and a 16-bit value, 0xFFFF in a new record.
 */
class ProtectionRecord extends Record {
    private int cookie = 0xFFFF;

    @Override
    public int getType() {
        return 0x2C;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        if ((reader.readUInt32() & 0xFFFFFFFFL) != 2L) {
            throw new FormatException2();
        }
        cookie = reader.readUInt16();
    }

    @Override
    protected void writeBody(BinaryWriter writer) {
        writer.writeInt(2L);
        writer.writeShort(cookie & 0xFFFF);
    }
}
