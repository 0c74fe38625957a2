/*
 * Record of type 3 that reads a 32-bit value and a 16-bit index. On write the first field is
 * always the constant 2, so only the index round-trips.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

class IndexRecord extends Record {
    private long offset;
    private int index;
    
    @Override
    public int getType() {
        return 3;
    }
    
    @Override
    protected void readBody(BinaryReader reader) {
        offset = reader.readUInt32();
        index = reader.readUInt16();
    }
    
    @Override
    protected void writeBody(BinaryWriter writer) {
        writer.writeInt(2L);
        // Masking keeps the low 16 bits; for example 65537 is written as 1.
        writer.writeShort(index & 65535);
    }
    
    public final int getIndex() {
        return index;
    }
    
    public final void setIndex(int value) {
        index = value;
    }
}
