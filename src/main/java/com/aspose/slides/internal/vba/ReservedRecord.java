/*
 * Record of type 8 with two 32-bit fields, where read requires the second one to be zero. write
 * emits the constants 4 and 0 rather than the stored values.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.zlib.FormatException2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

class ReservedRecord extends Record {
    private long reserved1;
    private long reserved2;
    
    @Override
    public int getType() {
        return 8;
    }
    
    @Override
    protected void readBody(BinaryReader reader) {
        reserved1 = reader.readUInt32();
        reserved2 = reader.readUInt32();
        if ((reserved2 & 4294967295L) != 0L) {
            throw new FormatException2();
        }
    }
    
    @Override
    protected void writeBody(BinaryWriter writer) {
        // The constant 4 takes the place of the reserved1 that was read, so this fixed pair is the
        // only thing written.
        writer.writeInt(4L);
        writer.writeInt(0L);
    }
}
