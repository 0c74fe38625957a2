/*
 * Parses a block with an optional Descriptor, detected by peeking 51, and a name section that
 * opens with marker 47. Next come an optional LabelRecord, detected by peeking 22, and a value
 * section that opens with marker 48. A 16-byte Guid and a 32-bit trailer end the block. A wrong
 * marker or a nonzero reserved field throws FormatException2. write follows the same layout and
 * skips each optional part that is null.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.zlib.FormatException2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.ms.System.Guid;

public class ObjectDescriptor extends Block {
    private final int codePage;
    private Descriptor subRecord;
    private int marker;
    private long nameSize;
    private String name;
    private long nameIndex;
    private LabelRecord extraRecord;
    private long valueSize;
    private long valueIndex;
    private String value;
    private Guid digest = new Guid();
    private long trailer;
    
    ObjectDescriptor(int codePage) {
        this.codePage = codePage;
    }
    
    @Override
    void read(BinaryReader reader) {
        
        // The id is only peeked, so it stays in the stream for Descriptor.read.
        if ((RecordReader.peekUInt16(reader) & 65535) == 51)
        {
            subRecord = new Descriptor();
            subRecord.read(reader);
        }
        
        marker = reader.readUInt16();
        if ((marker & 65535) != 47)
        {
            throw new FormatException2();
        }
        
        // nameSize is kept only to be written back, while nameIndex is the byte count actually
        // read for the name.
        nameSize = reader.readUInt32();
        nameIndex = reader.readUInt32();
        name = ByteStringHelper.decodeWithCodePage(reader.readBytesUpTo((int)nameIndex), codePage);
        
        // A 32-bit zero and then a 16-bit zero must follow the name bytes.
        if ((reader.readUInt32() & 4294967295L) != 0L)
        {
            throw new FormatException2();
        }
        
        if ((reader.readUInt16() & 65535) != 0)
        {
            throw new FormatException2();
        }
        
        if ((RecordReader.peekUInt16(reader) & 65535) == 22)
        {
            extraRecord = new LabelRecord(codePage);
            extraRecord.read(reader);
        }
        
        if ((reader.readUInt16() & 65535) != 48)
        {
            throw new FormatException2();
        }
        
        valueSize = reader.readUInt32();
        valueIndex = reader.readUInt32();
        value = ByteStringHelper.decodeWithCodePage(reader.readBytesUpTo((int)valueIndex), codePage);
        
        // These six bytes after the value are read without any check, and write emits zeros in
        // their place.
        reader.readUInt32();
        reader.readUInt16();
        
        // The 16 bytes are stored as a Guid, and write puts digest.getBytes() back in this
        // position.
        byte[] digestBytes = reader.readBytesUpTo(16);
        digest = new Guid(digestBytes);
        
        trailer = reader.readUInt32();
    }
    
    @Override
    void write(BinaryWriter writer) {
        if (subRecord != null) {
            subRecord.write(writer);
        }
        
        writer.writeShort(47);
        writer.writeInt(nameSize & 4294967295L);
        // The length prefix comes from the encoded current name rather than the nameIndex that was
        // read.
        StringWriters.writeLengthPrefixedStringWithCodePage(writer, name, codePage);
        writer.writeInt(0L);
        writer.writeShort(0);
        
        if (extraRecord != null) {
            extraRecord.write(writer);
        }
        
        writer.writeShort(48);
        writer.writeInt(valueSize & 4294967295L);
        StringWriters.writeLengthPrefixedStringWithCodePage(writer, value, codePage);
        writer.writeInt(0L);
        writer.writeShort(0);
        writer.write(digest.getBytes());
        writer.writeInt(trailer & 4294967295L);
    }
}
