/*
 * Carries one name string as record type 4. readBody takes a 32-bit byte count and decodes that
 * many bytes with the code page given by tag, and writeBody writes the name back with a length
 * prefix in the same code page.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

public class PrivateRecord extends Record {
    @Override
    public /*ushort*/int getType() {
        return 4;
    }

    public PrivateRecord( /*ushort*/int tag) {
        this.tag = tag;
    }

    private final /*ushort*/int tag;
    /**
     * Set only by readBody; writeBody builds its prefix from the current name, so setName needs no
     * length update.
     */
    private /*uint*/long offset;
    private String name;

    @Override
    protected void readBody(BinaryReader reader) {
        this.offset = reader.readUInt32();
        this.name = ByteStringHelper.decodeWithCodePage(reader.readBytesUpTo((int) this.offset), this.tag);
    }

    @Override
    protected void writeBody(BinaryWriter writer) {
        StringWriters.writeLengthPrefixedStringWithCodePage(writer, this.name, this.tag);
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }
}
