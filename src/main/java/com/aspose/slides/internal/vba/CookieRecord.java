package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.zlib.FormatException2;

/**
 * Type 0x31 record, the offset of the module's source text in its stream: a size of 4 and a 32-bit value (0L in a new record).
 */
class CookieRecord extends Record {
    private long value = 0L;

    @Override
    public int getType() {
        return 0x31;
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

    public final long getOffset() {
        return value;
    }
}
