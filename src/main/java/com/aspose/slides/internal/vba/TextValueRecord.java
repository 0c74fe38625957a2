/*
 * Record of type 13: a total length, a byte count, the text in the code page, then a 32-bit and a
 * 16-bit zero. read checks the zeros, and writeBody recomputes both lengths from the current text.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.zlib.FormatException2;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

public class TextValueRecord extends Record {
    private final int codePage;
    private long totalLength;
    private long flags;
    private String text;
    
    TextValueRecord(int codePageNumber, String initialText) {
        codePage = codePageNumber;
        text = initialText;
    }
    
    TextValueRecord(int codePageNumber) {
        codePage = codePageNumber;
    }
    
    @Override
    public int getType() {
        return 13;
    }
    
    public final String getText() {
        return text;
    }
    
    @Override
    protected void readBody(BinaryReader reader) {
        totalLength = reader.readUInt32();
        flags = reader.readUInt32();
        // flags holds the number of text bytes to read and decode.
        text = ByteStringHelper.decodeWithCodePage(reader.readBytesUpTo((int)flags), codePage);
        
        if ((reader.readUInt32() & 4294967295L) != 0L)
        {
            throw new FormatException2();
        }
        
        if ((reader.readUInt16() & 65535) != 0)
        {
            throw new FormatException2();
        }
    }
    
    @Override
    protected void writeBody(BinaryWriter writer) {
        byte[] bytes = Encoding2.getEncoding(codePage).getBytes(text);
        // The total adds 10 for the 4-byte count field and the 4 + 2 trailing zero bytes, so 5
        // text bytes give 15.
        totalLength = ((long)bytes.length & 4294967295L) + 10L & 4294967295L;
        flags = (long)bytes.length & 4294967295L;
        writer.writeInt(totalLength & 4294967295L);
        writer.writeInt(flags & 4294967295L);
        writer.write(bytes);
        writer.writeInt(0L);
        writer.writeShort(0);
    }
}
