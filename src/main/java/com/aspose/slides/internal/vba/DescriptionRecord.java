/*
 * Record of type 25 holding one string in the record's code page: readBody reads a 32-bit byte
 * count and decodes that many bytes, and writeBody writes the value back with a length prefix.
 */
package com.aspose.slides.internal.vba;

class DescriptionRecord extends Record {
    private final int codePage;
    private long offset;
    private String value;

    public DescriptionRecord(int codePage) {
        this.codePage = codePage;
    }

    @Override
    public int getType() {
        return 25;
    }

    @Override
    protected void readBody(com.aspose.slides.internal.io2.BinaryReader binaryReader) {
        // Despite its name, offset holds the string's byte length, not a stream position.
        offset = binaryReader.readUInt32();
        value = ByteStringHelper.decodeWithCodePage(binaryReader.readBytesUpTo((int) offset), codePage);
    }

    @Override
    protected void writeBody(com.aspose.slides.internal.io2.BinaryWriter binaryWriter) {
        StringWriters.writeLengthPrefixedStringWithCodePage(binaryWriter, value, codePage);
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
