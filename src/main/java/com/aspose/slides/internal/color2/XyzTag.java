/*
 * Reads a tag holding one XYZ triple (header, reserved word, then three fixed-point numbers) into
 * xyz, which getXyz hands out.
 */
package com.aspose.slides.internal.color2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

class XyzTag extends ColorTransformBase {
    private XyzNumber xyz = new XyzNumber();

    @Override
    public void read(IccDataReader reader) {
        this.typeSignature = TypeCasts.toInt32(reader.readUInt32(), 10);
        this.checkSignature();
        this.tagReserved = reader.readUInt32();
        // fixed-point values with 16 fractional bits
        this.xyz.x = (float) (int) reader.readUInt32() / 65536.0F;
        this.xyz.y = (float) (int) reader.readUInt32() / 65536.0F;
        this.xyz.z = (float) (int) reader.readUInt32() / 65536.0F;
    }

    @Override
    protected void checkSignature() {
        if (this.typeSignature != 1482250784) {
            throw new CorruptDataException();
        }
    }

    /**
     * Returns the tag's own instance rather than a copy, so changes made through it alter the tag.
     */
    public XyzNumber getXyz() {
        return this.xyz;
    }
}
