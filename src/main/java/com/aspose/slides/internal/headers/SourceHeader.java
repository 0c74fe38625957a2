package com.aspose.slides.internal.headers;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.color.SeriesGroupElement;
import com.aspose.slides.internal.imagecore.ColorSource;
import com.aspose.slides.internal.imaging.ImageFormatException;

/**
 * The PNG settings an image is saved with: colour type, bit depth, filter and interlace values,
 * palette, physical resolution and the single-bit flag. A new instance holds 8-bit RGBA with
 * no palette and no resolution.
 */
public class SourceHeader {
    private int colorType = 6;
    private byte bitDepth = 8;
    private int filterMethod;
    private int interlaceMethod;
    private ColorSource palette;
    private SeriesGroupElement phys;
    private boolean singleBit;

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int value) {
        colorType = value;
    }

    public byte getBitDepth() {
        return bitDepth;
    }

    public int getFilterMethod() {
        return filterMethod;
    }

    public int getInterlaceMethod() {
        return interlaceMethod;
    }

    public ColorSource getPalette() {
        return palette;
    }

    /**
     * The physical resolution (pixels per unit in x and y), or null when none is written.
     */
    public SeriesGroupElement getPhys() {
        return phys;
    }

    public void setResolution(SeriesGroupElement value) {
        phys = value;
    }

    public boolean isSingleBit() {
        return singleBit;
    }

    public void setSingleBit(boolean value) {
        singleBit = value;
    }

    /**
     * Checks that the colour type is a PNG one and that the bit depth is allowed for it: grey
     * (0) takes 1, 2, 4, 8 or 16, indexed (3) takes 1, 2, 4 or 8, and RGB (2), grey+alpha (4)
     * and RGBA (6) take 8 or 16.
     */
    public void validate() {
        int depth = bitDepth & 0xFF;
        boolean valid;
        switch (colorType) {
            case 0:
                valid = depth == 1 || depth == 2 || depth == 4 || depth == 8 || depth == 16;
                break;
            case 3:
                valid = depth == 1 || depth == 2 || depth == 4 || depth == 8;
                break;
            case 2:
            case 4:
            case 6:
                valid = depth == 8 || depth == 16;
                break;
            default:
                throw new ImageFormatException("Unsupported png color type.", new ArgumentOutOfRangeException());
        }
        if (!valid) {
            throw new ImageFormatException("Bit depth is not allowed for the png color type.",
                    new ArgumentOutOfRangeException());
        }
    }
}
