/*
 * Handles record type 5: a name decoded with the tag's code page, a 0x40 marker word and a value
 * in Encoding2's default encoding. Unlike the type 12 record, the name length has no bound. Both
 * strings have setters, so a record can be built in code and written without ever being read.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.zlib.FormatException2;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/*internal*/ class StaticRecord extends Record {
    @Override
    public /*ushort*/int getType() {
        return 5;
    }

    public StaticRecord( /*ushort*/int tag) {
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
        // A marker other than 0x40 raises FormatException2 after the name bytes have already been
        // consumed.
        if ((reader.readUInt16() & 0xFFFF) != 0x40 /* 64 */) {
            throw new FormatException2();
        }
        this.valueOffset = reader.readUInt32();
        this.value = RecordReader.readStringWithEncoding(reader, (int) this.valueOffset, Encoding2.getEncoding());
    }

    @Override
    protected void writeBody(BinaryWriter writer) {
        // Emits the layout that readBody expects: the length-prefixed name, then the marker, then
        // the length-prefixed value.
        StringWriters.writeLengthPrefixedStringWithCodePage(writer, this.name, this.tag);
        writer.writeShort(0x40 /* 64 */);
        StringWriters.writeLengthPrefixedString(writer, this.value, Encoding2.getEncoding());
    }

    public final void setName(String value) {
        name = value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
