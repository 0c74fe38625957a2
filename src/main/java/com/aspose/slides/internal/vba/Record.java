package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.zlib.FormatException2;

/**
 * A record of the dir stream: a 16-bit id (getType) followed by the body. readFrom rejects a
 * record whose id differs from getType. A body that a subclass does not define is a 32-bit reserved
 * value (readReserved, writeReserved).
 */
public abstract class Record extends Block {
    public abstract int getType();

    void readFrom(BinaryReader reader) {
        if ((reader.readUInt16() & 0xFFFF) != (getType() & 0xFFFF)) {
            throw new FormatException2();
        }
        readBody(reader);
    }

    void writeTo(BinaryWriter writer) {
        writer.writeShort(getType() & 0xFFFF);
        writeBody(writer);
    }

    /** Same as readFrom. */
    @Override
    final void read(BinaryReader reader) {
        readFrom(reader);
    }

    /** Same as writeTo. */
    @Override
    final void write(BinaryWriter writer) {
        writeTo(writer);
    }

    protected void readBody(BinaryReader reader) {
        readReserved(reader);
    }

    protected void writeBody(BinaryWriter writer) {
        writeReserved(writer);
    }

    protected void readReserved(BinaryReader reader) {
        reader.readUInt32();
    }

    protected void writeReserved(BinaryWriter writer) {
        writer.writeInt(0L);
    }
}
