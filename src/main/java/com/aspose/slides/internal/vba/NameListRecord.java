/*
 * Block made of a name in the code page ended by one 0 byte, followed by a value in
 * Encoding2.getUnicode() ended by two 0 bytes. The constructor that takes a name uses it for both
 * name and value.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.ms.System.SystemArray2;

class NameListRecord extends Block {
    private final int codePage;
    private String name;
    private String value;
    
    public NameListRecord(int codePage, String name) {
        this.codePage = codePage;
        this.name = name;
        value = name;
    }
    
    public NameListRecord(int codePage) {
        this.codePage = codePage;
    }
    
    @Override
    void read(BinaryReader reader) {
        // The name runs up to the first 0 byte and is decoded with the code page.
        name = ByteStringHelper.decodeWithCodePage(RecordReader.readUntil(reader, (byte)0), codePage);
        
        List<Byte> buffer = (List<Byte>)new List();
        
        // Collect two-byte units until a two-byte zero unit is reached
        byte[] unit = reader.readBytesUpTo(2);
        // The test is per unit, so a unit with one zero half, such as 0x41 0x00, stays part of the
        // value. A read that returns fewer than two bytes at the end of the stream also ends the
        // loop, and that odd byte is not kept.
        while (unit.length == 2 && (unit[0] != 0 || unit[1] != 0))
        {
            buffer.addRange(SystemArray2.asList(ExceptionLogger.toBoxedBytes(unit)));
            unit = reader.readBytesUpTo(2);
        }
        
        // The last read in the loop has consumed the two-byte terminator that ended it.
        
        value = ByteStringHelper.decode(ExceptionLogger.toByteArray(buffer), Encoding2.getUnicode());
    }
    
    @Override
    void write(BinaryWriter writer) {
        StringWriters.writeStringWithCodePage(writer, name, codePage);
        // The single 0 matches the terminator that readUntil stops at, and the two 0 bytes after
        // the value form the zero unit that read ends on; an empty value writes only those two
        // bytes.
        writer.writeByte((byte)0);
        StringWriters.writeString(writer, value, Encoding2.getUnicode());
        writer.writeByte((byte)0);
        writer.writeByte((byte)0);
    }
    
    final String getName() {
        return name;
    }
}
