/*
 * Record.readFrom checks the id, then readBody requires the size field to be 4, else throwing
 * FormatException2, and keeps the value that writeBody writes back.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.zlib.FormatException2;

/**
 * Type 1 record, the project's system kind: a size of 4 and a 32-bit value.
 */
class HeaderRecord extends Record {
    /**
     * Without an initializer, a new record writes 0 until setValue sets it.
     */
    private long value;

    @Override
    public int getType() {
        return 1;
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

    public final void setValue(long value) {
        this.value = value;
    }
}
