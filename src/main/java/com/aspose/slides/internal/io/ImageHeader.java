package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.headers.SourceHeader;
import com.aspose.slides.internal.imagecore.ColorSource;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

/**
 * This class holds a header settings of an image.
 */
public class ImageHeader {
    /**
     * Holds a packed RGB colour or, for colour type 3, a palette index. writeImage sets it only
     * when the image is indexed, and otherwise it stays 0.
     */
    private int sample = 0;

    /**
     * Gets the sample.
     *
     * @return Sample.
     */
    public int getSample() {
        return this.sample;
    }

    /**
     * Sets the sample.
     *
     * @param value Sample.
     */
    public void setSample(int value) {
        this.sample = value;
    }

    private byte bitDepth;

    /**
     * Gets bit depth of the image.
     *
     * @return Bit depth of the image.
     */
    public byte getBitDepth() {
        return this.bitDepth;
    }

    /**
     * Sets the bit depth of the image.
     *
     * @param value Bit depth of the image.
     */
    public void setBitDepth(byte value) {
        this.bitDepth = value;
    }

    private int colorType;

    /**
     * Gets color type.
     *
     * @return Color type.
     */
    public int getColorType() {
        return this.colorType;
    }

    /**
     * Sets the color type.
     *
     * @param value Color type.
     */
    public void setColorType(int value) {
        this.colorType = value;
    }

    /**
     * Gets the channel count for this color type.
     */
    public int getChannelCount() {
        // Maps the PNG colour type to its channel count: grey (0) and palette index (3) have 1,
        // grey+alpha (4) has 2, RGB (2) has 3 and RGBA (6) has 4. Any other value throws
        // ArgumentOutOfRangeException.
        switch (getColorType()) {
            case 0:
                return 1;
            default:
                throw new ArgumentOutOfRangeException();
            case 3:
                return 1;
            case 2:
                return 3;
            case 6:
                return 4;
            case 4:
                return 2;
        }
    }

    private boolean indexed;

    /**
     * Indicates if image is indexed.
     *
     * @return Indicates if image is indexed.
     */
    public boolean getIndexed() {
        return this.indexed;
    }

    /**
     * Sets the image indexed or not.
     *
     * @param value A value indicating if image is indexed.
     */
    public void setIndexed(boolean value) {
        this.indexed = value;
    }

    /**
     * Kept as long so it can carry the unsigned 32-bit values produced by TypeCasts.toUInt32.
     */
    private long height;

    /**
     * Gets the image height.
     */
    public long getHeight() {
        return this.height;
    }

    /**
     * Sets the height.
     *
     * @param value Height.
     */
    public void setHeight(long value) {
        this.height = value;
    }

    private double yResolution;

    /**
     * Gets vertical resolution.
     *
     * @return Vertical resolution.
     */
    public double getYResolution() {
        return this.yResolution;
    }

    private byte pixelBits;

    /**
     * Gets image pixel bit depth.
     *
     * @return Image pixel bit depth.
     */
    public byte getPixelBits() {
        return this.pixelBits;
    }

    private ColorSource palette;

    /**
     * Gets image palette.
     *
     * @return Image palette.
     */
    public ColorSource getPalette() {
        return this.palette;
    }

    private int interlace;
    private int filter;

    /**
     * Creates instance of ImageHeader class.
     */
    public ImageHeader() {
    }

    /**
     * Creates instance from another header class.
     *
     * @param source Source object.
     */
    public ImageHeader(SourceHeader source) {
        setColorType(source.getColorType());
        filter = source.getFilterMethod();
        // Here the flag records whether physical resolution data is present. writeImage and
        // writeTo use it only to decide on resolution output, while the PLTE chunk depends on
        // colour type 3.
        setHasPalette(source.getPhys() != null);
        if (source.getPhys() != null) {
            // X and Y are stored crosswise here, and writeImage crosses them back when it builds
            // the PhysChunk, so the pair round-trips. Change both places together.
            xResolution = source.getPhys().pixelsPerUnitY();
            yResolution = source.getPhys().pixelsPerUnitX();
        }

        // 1 when the source is single-bit, otherwise 0. RasterImage.writeTo turns this back into
        // the flag by testing for == 1.
        pixelBits = TypeCasts.toByte(source.isSingleBit() ? 1 : 0, 9);
        palette = source.getPalette();
        interlace = source.getInterlaceMethod();
        setBitDepth(source.getBitDepth());
    }

    /**
     * Gets interlacing.
     */
    public int getInterlace() {
        return this.interlace;
    }

    /**
     * The right shift truncates. Bit depth 8 with RGB gives 8*3 = 24 >> 3 = 3 bytes, but bit depth
     * 1 grey gives 1 >> 3 = 0, so depths below one byte per pixel yield 0.
     */
    public int getBytesPerPixel() {
        return (TypeCasts
                .toInt32(getBitDepth(), 6) * getChannelCount()) >> 3;
    }

    public int getFilter() {
        return this.filter;
    }

    /**
     * Packed as 0xRRGGBB in the low 24 bits, which is how writeImage unpacks it. For colour type 3
     * without a palette, its low byte is used as an index.
     */
    private int transparentColor = 0;

    /**
     * Gets transparent color.
     *
     * @return Transparent color.
     */
    public int getTransparentColor() {
        return this.transparentColor;
    }

    /**
     * Sets transparent color.
     *
     * @param value Transparent color.
     */
    public void setTransparentColor(int value) {
        this.transparentColor = value;
    }

    private double xResolution;

    /**
     * Gets horizontal resolution.
     *
     * @return Horizontal resolution.
     */
    public double getXResolution() {
        return this.xResolution;
    }

    private long width;

    /**
     * Gets the image width.
     */
    public long getWidth() {
        return this.width;
    }

    /**
     * Sets the image width.
     */
    public void setWidth(long value) {
        this.width = value;
    }

    private boolean hasPalette;

    /**
     * Gets a value indicating whether image has palette or not.
     *
     * @return Value indicating whether image has palette or not.
     */
    public boolean getHasPalette() {
        return this.hasPalette;
    }

    /**
     * Sets a value indicating whether image has palette or not.
     *
     * @param value Value indicating whether image has palette or not.
     */
    public void setHasPalette(boolean value) {
        this.hasPalette = value;
    }

    private boolean hasAlpha;

    /**
     * Gets a value indicating whether image has alpha channel or not.
     *
     * @return Value indicating whether image has alpha channel or not.
     */
    public boolean getHasAlpha() {
        return this.hasAlpha;
    }

    /**
     * Sets a value indicating whether image has alpha channel or not.
     *
     * @param value Value indicating whether image has alpha channel or not.
     */
    public void setHasAlpha(boolean value) {
        this.hasAlpha = value;
    }

    /**
     * Computes row bytes for specified width.
     *
     * @param width Image width.
     * @return Row bytes for specified width.
     */
    public int computeRowBytes(int width) {
        // Rounds partial bytes up. Width 10 at bit depth 1 grey gives ceil(10/8) = 2, and width 3
        // at 16-bit RGBA gives 16*4*3/8 = 24. The product is formed in int arithmetic before the
        // conversion to double.
        return TypeCasts.toInt32(SystemMath
                .ceiling(
                        (double) ((TypeCasts.toInt32(getBitDepth(), 6) * getChannelCount()) * width) /
                        8d
                ), 14);
    }
}
