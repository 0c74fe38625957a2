/*
 * Record of type 22 that holds a text in the record's code page and a second copy in the default
 * encoding. On read, the second copy is present only when the marker 62 follows the first text.
 * writeBody always emits the marker and the second copy.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

public class LabelRecord extends Record {
    private final int codePage;
    private long rawLength;
    private String text;
    private long encodedLength;
    private String encodedText;
    
    LabelRecord(int codePage, String content) {
        this.codePage = codePage;
        text = content;
        encodedText = content;
    }
    
    LabelRecord(int codePage) {
        this.codePage = codePage;
    }
    
    @Override
    public int getType() {
        return 22;
    }
    
    @Override
    protected void readBody(BinaryReader reader) {
        rawLength = reader.readUInt32();
        // Exactly rawLength bytes are read and decoded with the code page, and trailing NULs are
        // dropped.
        text = ByteStringHelper.decodeWithCodePage(reader.readBytesUpTo((int)rawLength), codePage);
        
        // The peek leaves the value in the stream, so the marker is consumed explicitly only when
        // it matches 62.
        if ((RecordReader.peekUInt16(reader) & 65535) == 62)
        {
            reader.readUInt16();
            encodedLength = reader.readUInt32();
            encodedText = RecordReader.readStringWithEncoding(reader, (int)encodedLength, Encoding2.getDefaultEncoding());
        }
        else
        {
            // Without the marker, encodedText and its length are derived from text through the
            // default encoding, so writeBody still has a second copy to emit.
            byte[] textBytes = Encoding2.getDefaultEncoding().getBytes(text);
            encodedLength = (long)textBytes.length & 4294967295L;
            encodedText = Encoding2.getDefaultEncoding().getString(textBytes);
        }
    }
    
    @Override
    protected void writeBody(BinaryWriter writer) {
        // Layout is the length-prefixed code-page text, then marker 62, then the length-prefixed
        // default-encoding text, so a record read without the marker gains it when saved.
        StringWriters.writeLengthPrefixedStringWithCodePage(writer, text, codePage);
        writer.writeShort(62);
        StringWriters.writeLengthPrefixedString(writer, encodedText, Encoding2.getDefaultEncoding());
    }
    
    public final String getText() {
        return text;
    }
}
