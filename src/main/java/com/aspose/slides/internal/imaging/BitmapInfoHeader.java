package com.aspose.slides.internal.imaging;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

/**
 * The BitmapInfoHeader contains information about the dimensions and color format of a device-independent bitmap (DIB).
 */
public class BitmapInfoHeader extends DibHeader {
    /**
     * The width of the bitmap, in pixels.
     * This field MUST be set to a positive value.
     */
    private int width;

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int value) {
        // Rejects zero and negatives, and the field keeps its old value on failure. A new header
        // still holds 0 until this setter runs, and write does not check it.
        if (value <= 0)
            throw new ArgumentException("This value MUST be positive.");

        width = value;
    }

    /**
     * The height of the bitmap, in pixels.
     * This field MUST NOT be set to zero.
     */
    private int height;

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int value) {
        // Only zero is rejected, so a negative height is accepted and written as given.
        if (value == 0)
            throw new ArgumentException("This value MUST NOT be zero.");

        height = value;
    }

    /**
     * The compression format for the bitmap data.
     */
    private long compression;

    public final long getCompression() {
        return compression;
    }

    public final void setCompression(long value) {
        compression = value;
    }

    /**
     * The size of the image.
     */
    private long imageSize;

    public final long getImageSize() {
        return imageSize;
    }

    public final void setImageSize(long value) {
        imageSize = value;
    }

    /**
     * The horizontal resolution, in pixels per meter, of the target device for the bitmap.
     */
    private int xPelsPerMeter;

    public final int getXPelsPerMeter() {
        return xPelsPerMeter;
    }

    public final void setXPelsPerMeter(int value) {
        xPelsPerMeter = value;
    }

    /**
     * The vertical resolution, in pixels per meter, of the target device for the bitmap.
     */
    private int yPelsPerMeter;

    public final int getYPelsPerMeter() {
        return yPelsPerMeter;
    }

    public final void setYPelsPerMeter(int value) {
        yPelsPerMeter = value;
    }

    /**
     * The number of color indices in the color table that are actually used by the bitmap.
     */
    private long colorUsed;

    public final long getColorUsed() {
        return colorUsed;
    }

    public final void setColorUsed(long value) {
        colorUsed = value;
    }

    /**
     * The number of color indices that are considered important for displaying the bitmap.
     */
    private long colorImportant;

    public final long getColorImportant() {
        return colorImportant;
    }

    public final void setColorImportant(long value) {
        colorImportant = value;
    }

    /**
     * Writes header data to stream
     *
     * @param writer
     */
    @Override
    public void write(com.aspose.slides.internal.io2.BinaryWriter writer) {
        // Writes 40 bytes: a 32-bit size, 32-bit width and height, 16-bit planes and bit count,
        // then six 32-bit fields. The field order must not change.
        writer.writeUInt(this.getSize());
        writer.writeInt(this.width);
        writer.writeInt(this.height);
        writer.writeShort(this.getPlanes());
        writer.writeShort(this.getBitCount() & 0xFFFF);

        // Compression is masked to its low 32 bits here, while the other unsigned fields are
        // passed unmasked.
        writer.writeUInt(this.compression & 0xFFFFFFFFL);
        writer.writeUInt(this.imageSize);
        writer.writeInt(this.xPelsPerMeter);
        writer.writeInt(this.yPelsPerMeter);
        writer.writeUInt(this.colorUsed);
        writer.writeUInt(this.colorImportant);
    }

    public String toString() {
        // Compression is shown by its BitmapCompression name rather than by its number.
        return StringHelper.format(
                "{0}, Width: {1}, Height: {2}, Compression: {3}, ImageSize: {4}, XPelsPerMeter: {5}, YPelsPerMeter: {6}, ColorUsed: {7}, ColorImportant: {8}",
                super.toString(),
                this.width,
                this.height,
                EnumFormatter.formatEnum(com.aspose.slides.internal.wmfenums.Compression.class, this.compression),
                this.imageSize,
                this.xPelsPerMeter,
                this.yPelsPerMeter,
                this.colorUsed,
                this.colorImportant);
    }

    /**
     * Indicates whether the current object is equal to another object of the same type.
     */
    protected final boolean equalsInfo(BitmapInfoHeader other) {
        // Includes the base fields planes, bit count and size, so headers that differ only there
        // are unequal.
        return this.width == other.width
                && this.height == other.height
                && this.compression == other.compression
                && this.imageSize == other.imageSize
                && this.xPelsPerMeter == other.xPelsPerMeter
                && this.yPelsPerMeter == other.yPelsPerMeter
                && this.colorUsed == other.colorUsed
                && this.colorImportant == other.colorImportant
                && this.getPlanes() == other.getPlanes()
                && this.getBitCount() == other.getBitCount()
                && this.getSize() == other.getSize();
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) return false;
        if (ObjectUtil.areSame(this, obj)) return true;

        // The exact runtime types must match before the fields are compared.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) return false;
        return equalsInfo((BitmapInfoHeader) obj);
    }

    @Override
    public int hashCode() {
        // Leaves out planes, bit count and size, which only narrow equality, so equal headers
        // still hash alike. Long fields contribute their low 32 bits.
        int hash = this.width;
        hash = (hash * 0x0000018d) ^ this.height;
        hash = (hash * 0x0000018d) ^ (int) this.compression;
        hash = (hash * 0x0000018d) ^ (int) this.imageSize;
        hash = (hash * 0x0000018d) ^ this.xPelsPerMeter;
        hash = (hash * 0x0000018d) ^ this.yPelsPerMeter;
        hash = (hash * 0x0000018d) ^ (int) this.colorUsed;
        hash = (hash * 0x0000018d) ^ (int) this.colorImportant;

        return hash;
    }
}
