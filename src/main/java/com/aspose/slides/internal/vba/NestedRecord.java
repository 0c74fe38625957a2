/*
 * Block made of a PackedWord header followed by a DataBlock whose size and boolean option are
 * taken from that header.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

class NestedRecord extends Block {
    private PackedWord header;
    private DataBlock body;
    
    @Override
    void read(BinaryReader reader) {
        header = new PackedWord();
        header.read(reader);
        // The body length is the header address plus 3, held to 32 bits, so address 4093 gives
        // 4096; the boolean is true only when the header flag is 1.
        body = new DataBlock((header.getAddress() & 4294967295L) + 3L & 4294967295L, (header.getFlag() & 255) == 1);
        body.read(reader);
    }
    
    @Override
    void write(BinaryWriter writer) {
        // The header is written as stored and is not recomputed from the body, so a caller that
        // replaces the body through setBody must also set a matching header.
        header.write(writer);
        body.write(writer);
    }
    
    public final PackedWord getHeader() {
        return header;
    }
    
    public final void setHeader(PackedWord value) {
        header = value;
    }
    
    public final DataBlock getBody() {
        return body;
    }
    
    public final void setBody(DataBlock value) {
        body = value;
    }
}
