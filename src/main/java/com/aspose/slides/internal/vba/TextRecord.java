/*
 * Record of type 71 that holds one length-prefixed string in the default encoding, set by read or
 * by setText.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

class TextRecord extends Record {
    private final int codePage;
    private long byteLength;
    private String text;
    
    public TextRecord(int codePage) {
        this.codePage = codePage;
    }
    
    @Override
    public int getType() {
        return 71;
    }
    
    @Override
    protected void readBody(BinaryReader reader) {
        byteLength = reader.readUInt32();
        // byteLength counts encoded bytes, not characters.
        text = RecordReader.readStringWithEncoding(reader, (int) byteLength, Encoding2.getDefaultEncoding());
    }
    
    @Override
    protected void writeBody(BinaryWriter writer) {
        // The prefix is recomputed from text, and text must be non-null here or StringWriters
        // throws ArgumentNullException.
        StringWriters.writeLengthPrefixedString(writer, text, Encoding2.getDefaultEncoding());
    }
    
    public final void setText(String value) {
        text = value;
    }
}
