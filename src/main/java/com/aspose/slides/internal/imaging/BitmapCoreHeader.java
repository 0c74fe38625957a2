/*
 * Holds the width and height of a core bitmap header on top of the size, plane count and bit count
 * kept by DibHeader, and writes all five with write. Equality compares all five values, while the
 * hash mixes only width and height, so equal headers still hash alike.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

/**
 * BitmapCoreHeader
 */
public class BitmapCoreHeader extends DibHeader {
    /**
     * The width of the bitmap, in pixels.
     */
    private int width;

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int value) {
        width = value;
    }

    /**
     * The height of the bitmap, in pixels.
     */
    private int height;

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int value) {
        height = value;
    }

    /**
     * Writes header data to stream
     *
     * @param writer
     */
    @Override
    public void write(com.aspose.slides.internal.io2.BinaryWriter writer) {
        // Field order is fixed: the size as an unsigned 32-bit value, then width, height, planes
        // and bit count each through writeShort. A reader must consume them in this same order.
        writer.writeUInt(this.getSize());
        writer.writeShort(this.width);
        writer.writeShort(this.height);
        writer.writeShort(this.getPlanes());
        // Masking with 0xFFFF keeps only the low 16 bits of the bit count, so a value of 0x10018
        // is written as 24.
        writer.writeShort(this.getBitCount() & 0xFFFF);
    }

    public String toString() {
        return StringHelper.format("{0}, Width: {1}, Height: {2}", super.toString(), this.width, this.height);
    }

    /**
     * Indicates whether the current object is equal to another object of the same type.
     */
    protected final boolean equalsCore(BitmapCoreHeader other) {
        return this.width == other.width
                && this.height == other.height
                && this.getPlanes() == other.getPlanes()
                && this.getBitCount() == other.getBitCount()
                && this.getSize() == other.getSize();
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) return false;
        if (ObjectUtil.areSame(this, obj)) return true;

        // The runtime types must match exactly, so this method never returns true for an object of
        // another class, subclasses included.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) return false;
        return equalsCore((BitmapCoreHeader) obj);
    }

    @Override
    public int hashCode() {
        int hash = Int32Helper.getHashCode(this.width);
        hash = (hash * 0x0000018d) ^ Int32Helper.getHashCode(this.height);
        return hash;
    }
}
