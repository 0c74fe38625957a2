/*
 * Handles record type 6: a name, a marker word of 61 and a value. Unlike the other record types
 * here, both strings use the tag's code page on read and on write, and Encoding2 is not used.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.zlib.FormatException2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/*internal*/ class ThrowsRecord extends Record {
    @Override
    public /*ushort*/int getType() {
        return 6;
    }

    public ThrowsRecord( /*ushort*/int tag) {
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
        this.name = ByteStringHelper.decodeWithCodePage(reader.readBytesUpTo((int) this.offset), this.tag);
        // Any marker other than 61 raises FormatException2 before the value is read.
        if ((reader.readUInt16() & 0xFFFF) != 61) {
            throw new FormatException2();
        }
        this.valueOffset = reader.readUInt32();
        // The value is decoded the same way as the name, so both round-trip with the one code page
        // given at construction.
        this.value = ByteStringHelper.decodeWithCodePage(reader.readBytesUpTo((int) this.valueOffset), this.tag);
    }

    @Override
    protected void writeBody(BinaryWriter writer) {
        StringWriters.writeLengthPrefixedStringWithCodePage(writer, this.name, this.tag);
        writer.writeShort(61);
        StringWriters.writeLengthPrefixedStringWithCodePage(writer, this.value, this.tag);
    }

    public final void setName(String value) {
        name = value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
