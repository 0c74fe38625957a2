/*
 * Holds the fields of a GIF image descriptor and serializes them as four little-endian 16-bit
 * values for position and size, followed by one packed byte built from the color table size and
 * two flags. encodeColorTableSize is also used by the logical screen descriptor, whose packed byte
 * shares the same size encoding. copy, equals and the Clone methods treat all seven fields as the
 * block's value.
 */
package com.aspose.slides.internal.gifblocks;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.common.BitMath;
import com.aspose.slides.internal.common.LittleEndianWriter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

/**
 * Describes an image descriptor block in a GIF file.
 */
public class ImageDescriptorBlock extends ValueBase {

    public int left;
    public int top;
    public int width;
    public int height;
    public boolean interlaced;

    public boolean hasLocalColorTable;

    /**
     * Number of color table entries, from 0 to 256; 0 leaves the size bits and bit 7 clear.
     */
    public int colorTableSize;


    /**
     * Writes image descriptor block.
     *
     * @param writer The byte writer.
     */

    public final void writeTo(ByteStream writer) {
        // Only the low 16 bits of each value are written, so 70000 is stored as 4464.
        LittleEndianWriter.writeUInt16(writer, left & 0xFFFF);
        LittleEndianWriter.writeUInt16(writer, top & 0xFFFF);
        LittleEndianWriter.writeUInt16(writer, width & 0xFFFF);
        LittleEndianWriter.writeUInt16(writer, height & 0xFFFF);

        byte fields = encodeColorTableSize(colorTableSize);

        // Bit 6: interlace flag
        if (interlaced) {
            fields = (byte) (fields | (byte) 0x40);
        }

        // Bit 5
        if (hasLocalColorTable) {
            fields = (byte) (fields | (byte) 0b00100000);
        }

        // The packed byte comes after the four 16-bit values, so the block is nine bytes in all.
        writer.writeByte(fields);
    }

    /**
     * Gets encoded color table size.
     *
     * @param size The color table size, from 0 to 256.
     * @return The encoded byte.
     */

    public static byte encodeColorTableSize(int size) {
        // # bits 0-2 Size of Global Color Table
        if (size < 0 || size > 256) {
            // Sizes outside 0 to 256 throw here, but writeTo calls this only after the four 16-bit
            // values are already written.
            throw new ArgumentOutOfRangeException("size");
        }

        byte ret = (byte) (0x00);

        // Bits 0-2 hold the BitMath.ceilLog2 result minus one, masked to three bits, and bit 7
        // marks a table as present. GIF reads a field value N as 2 to the power N+1 entries, so a
        // table of 8 entries needs the value 2.
        if (size > 0) {
            // #### bit 7 indicates whether a color table is used
            ret = (byte) (ret | (byte) ((BitMath.ceilLog2(size) - 1) & 0x07) | ((byte) 0b10000000));
        }

        return ret;
    }
    public void copyTo(ImageDescriptorBlock other)
    {
        other.left = this.left;
        other.top = this.top;
        other.width = this.width;
        other.height = this.height;
        other.interlaced = this.interlaced;
        other.hasLocalColorTable = this.hasLocalColorTable;
        other.colorTableSize = this.colorTableSize;
    }

    public ImageDescriptorBlock copy()
    {
        ImageDescriptorBlock other = new ImageDescriptorBlock();
        copyTo(other);
        return other;
    }

    public Object clone()
    {
        return copy();
    }

    public boolean equals(Object other)
    {
        if (ObjectUtil.referenceEquals(null, other))
        {
            return false;
        }

        if (ObjectUtil.referenceEquals(this, other))
        {
            return true;
        }

        if (!(other instanceof ImageDescriptorBlock))
        {
            return false;
        }

        return sameFields((ImageDescriptorBlock)other);
    }

    private boolean sameFields(ImageDescriptorBlock other)
    {
        // Every field, flags included, must match for two blocks to be equal.
        return other.left == this.left
            && other.top == this.top
            && other.width == this.width
            && other.height == this.height
            && other.interlaced == this.interlaced
            && other.hasLocalColorTable == this.hasLocalColorTable
            && other.colorTableSize == this.colorTableSize;
    }

    public Object Clone()
    {
        return copy();
    }

    public void CloneTo(Object other)
    {
        copyTo((ImageDescriptorBlock)other);
    }
}
