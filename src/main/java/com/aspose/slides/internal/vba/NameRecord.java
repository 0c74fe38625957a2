/*
 * Record of type 28 with two strings: a name decoded with the project code page, then a fixed
 * 16-bit marker 72, then a value decoded with Encoding2.getEncoding(). The two-argument
 * constructor gives both strings the same name for newly built records.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.zlib.FormatException2;

class NameRecord extends Record {
    private final int codePage;
    private long nameOffset;
    private String name;
    private long valueOffset;
    private String value;

    public NameRecord(int codePage, String name) {
        this.codePage = codePage;
        this.name = name;
        this.value = name;
    }

    public NameRecord(int codePage) {
        this.codePage = codePage;
    }

    @Override
    public int getType() {
        return 28;
    }

    @Override
    protected void readBody(com.aspose.slides.internal.io2.BinaryReader binaryReader) {
        nameOffset = binaryReader.readUInt32();
        name = RecordReader.readString(binaryReader, (int) nameOffset, codePage);
        // Any marker other than 72 throws FormatException2 before the value is read.
        if ((binaryReader.readUInt16() & 0xffff) != 72) {
            throw new FormatException2();
        }

        valueOffset = binaryReader.readUInt32();
        value = RecordReader.readStringWithEncoding(binaryReader, (int) valueOffset, com.aspose.slides.internal.encoding.Encoding2.getEncoding());
    }

    /**
     * The lengths written here are recomputed from the strings; nameOffset and valueOffset are
     * only filled by readBody.
     */
    @Override
    protected void writeBody(com.aspose.slides.internal.io2.BinaryWriter binaryWriter) {
        StringWriters.writeLengthPrefixedStringWithCodePage(binaryWriter, name, codePage);
        binaryWriter.writeShort(72);
        StringWriters.writeLengthPrefixedString(binaryWriter, value, com.aspose.slides.internal.encoding.Encoding2.getEncoding());
    }
}
