/*
 * Handles record type 9, a fixed body of a size word that must equal 4, a 32-bit value and a
 * 16-bit flags word, ten bytes in all.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.zlib.FormatException2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/*internal*/ class VersionRecord extends Record {
    @Override
    public /*ushort*/int getType() {
        return 9;
    }

    private /*uint*/long value;
    private /*ushort*/int flags;

    @Override
    protected void readBody(BinaryReader reader) {
        // Size field must be 4
        if ((reader.readUInt32() & 0xFFFFFFFFL) != 0x04) {
            throw new FormatException2();
        }
        this.value = reader.readUInt32();
        this.flags = reader.readUInt16();
    }

    @Override
    protected void writeBody(BinaryWriter writer) {
        // The size word is always written as 4. flags is written back as read and stays 0 for a
        // record built in code, because only value has a setter.
        writer.writeInt(0x04L);
        writer.writeInt(this.value & 0xFFFFFFFFL);
        writer.writeShort(this.flags & 0xFFFF);
    }

    public final void setValue(long value) {
        this.value = value;
    }
}
