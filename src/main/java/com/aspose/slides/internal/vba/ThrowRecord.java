/*
 * Handles record type 26: a code-page name, a 0x32 marker word and a value string in Encoding2's
 * default encoding, each string read after a 32-bit length. The layout matches StaticRecord's
 * except for the marker and the type.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.zlib.FormatException2;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/*internal*/ class ThrowRecord extends Record {
    @Override
    public /*ushort*/int getType() {
        return 26;
    }

    /**
     * Builds a record ready to write, with value set to the same string as name; the class has no
     * value setter, so outside readBody this is the only way to set value.
     */
    public ThrowRecord( /*ushort*/int tag, String name) {
        this.tag = tag;
        this.name = name;
        this.value = name;
    }

    /**
     * Leaves name and value null until readBody or setName fills them; value can come only from
     * readBody.
     */
    public ThrowRecord( /*ushort*/int tag) {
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
        // The marker is checked only after the name bytes are consumed, and a mismatch throws
        // FormatException2.
        if ((reader.readUInt16() & 0xFFFF) != 0x32 /* 50 */) {
            throw new FormatException2();
        }
        this.valueOffset = reader.readUInt32();
        this.value = RecordReader.readStringWithEncoding(reader, (int) this.valueOffset, Encoding2.getEncoding());
    }

    @Override
    protected void writeBody(BinaryWriter writer) {
        StringWriters.writeLengthPrefixedStringWithCodePage(writer, this.name, this.tag);
        writer.writeShort(0x32 /* 50 */);
        StringWriters.writeLengthPrefixedString(writer, this.value, Encoding2.getEncoding());
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }
}
