/*
 * Reads and writes record type 12: a code-page name of at most 1015 bytes, a 0x3C marker word,
 * then a value string in Encoding2's default encoding, each string read after a 32-bit length. A
 * missing marker or a name that is too long raises FormatException2. There are no setters, so
 * content comes only from readBody.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.zlib.FormatException2;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/*internal*/ class PublicRecord extends Record {
    @Override
    public /*ushort*/int getType() {
        return 12;
    }

    public PublicRecord( /*ushort*/int tag) {
        this.tag = tag;
    }

    private final /*ushort*/int tag;
    private /*uint*/long offset;
    private String name;
    private /*uint*/long valueOffset;
    private String value;

    @Override
    protected void readBody(BinaryReader reader) {
        this.offset = reader.readUInt32();
        // The bound is tested before the name bytes are read, so a name length that is too large
        // fails without consuming them.
        if ((this.offset & 0xFFFFFFFFL) > 0x3F7 /* 1015 */) {
            throw new FormatException2();
        }
        this.name = ByteStringHelper.decodeWithCodePage(reader.readBytesUpTo((int) this.offset), this.tag);
        if ((reader.readUInt16() & 0xFFFF) != 0x3C /* 60 */) {
            throw new FormatException2();
        }
        this.valueOffset = reader.readUInt32();
        this.value = RecordReader.readStringWithEncoding(reader, (int) this.valueOffset, Encoding2.getEncoding());
    }

    @Override
    protected void writeBody(BinaryWriter writer) {
        // This guard tests the length kept from the last read, not the current name; a record that
        // was never read holds 0 and passes.
        if ((this.offset & 0xFFFFFFFFL) > 0x3F7 /* 1015 */) {
            throw new FormatException2();
        }
        StringWriters.writeLengthPrefixedStringWithCodePage(writer, this.name, this.tag);
        writer.writeShort(0x3C /* 60 */);
        StringWriters.writeLengthPrefixedString(writer, this.value, Encoding2.getEncoding());
    }
}
