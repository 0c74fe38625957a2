package com.aspose.slides.internal.gifblocks;

import com.aspose.slides.internal.common.LittleEndianWriter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

/**
 * The primary purpose of the GIF89a Logical Screen Descriptor is to describe the overall physical attributes of the GIF image.
 */
public class LogicalScreenDescriptor extends ValueBase {
    /**
     * The canvas size, written as unsigned 16-bit little-endian values.
     */
    public int width;

    public int height;

    /**
     * Background color index.
     */
    public byte backgroundColorIndex;

    /**
     * Number of entries in the global color table.
     */
    public int colorCount;

    /**
     * Writes logical screen descriptor. If global color table is present, caller should write it too.
     *
     * @param writer The byte writer.
     */

    public final void writeTo(ByteStream writer) {
        // The bytes go out in the order width, height, packed byte, background index, aspect ratio
        // 0. The caller writes the GIF89a signature before this and the global color table after.
        // The packed byte reuses the image-descriptor encoding: bit 7 is the table flag and bits
        // 0-2 the size, with the other bits left 0.
        LittleEndianWriter.writeUInt16(writer, width & 0xFFFF);
        LittleEndianWriter.writeUInt16(writer, height & 0xFFFF);
        // Packed Fields
        writer.writeByte(ImageDescriptorBlock.encodeColorTableSize(colorCount));
        // Background Color Index
        writer.writeByte(backgroundColorIndex);
        // Pixel Aspect Ratio
        writer.writeByte((byte) 0);
    }

    public void copyTo(LogicalScreenDescriptor other) {
        other.width = this.width;
        other.height = this.height;
        other.backgroundColorIndex = this.backgroundColorIndex;
        other.colorCount = this.colorCount;
    }

    public LogicalScreenDescriptor copy() {
        LogicalScreenDescriptor other = new LogicalScreenDescriptor();
        copyTo(other);
        return other;
    }

    public Object clone() {
        return copy();
    }

    public boolean equals(Object other) {
        if (ObjectUtil.referenceEquals(null, other)) {
            return false;
        }

        if (ObjectUtil.referenceEquals(this, other)) {
            return true;
        }

        if (!(other instanceof LogicalScreenDescriptor)) {
            return false;
        }

        return sameValues((LogicalScreenDescriptor) other);
    }

    /**
     * Equality requires all four fields to match.
     */
    private boolean sameValues(LogicalScreenDescriptor other) {
        return other.width == this.width
                && other.height == this.height
                && other.backgroundColorIndex == this.backgroundColorIndex
                && other.colorCount == this.colorCount;
    }

    public Object Clone() {
        return copy();
    }

    public void CloneTo(Object other) {
        copyTo((LogicalScreenDescriptor) other);
    }
}
