package com.aspose.slides.internal.color;

/**
 * The layout of raw pixel data: how many bits one pixel takes. The predefined models use 8 bits
 * per sample: gray (1 sample), gray with alpha (2), indexed (one 8-bit palette index), RGB (3)
 * and RGBA (4); the default model is 32-bit ARGB.
 */
public final class ColorModel {
    private static final ColorModel GRAY = new ColorModel(8);
    private static final ColorModel GRAY_ALPHA = new ColorModel(16);
    private static final ColorModel INDEXED = new ColorModel(8);
    private static final ColorModel RGB = new ColorModel(24);
    private static final ColorModel RGBA = new ColorModel(32);
    private static final ColorModel ARGB = new ColorModel(32);

    private final int bitsPerPixel;

    private ColorModel(int bitsPerPixel) {
        this.bitsPerPixel = bitsPerPixel;
    }

    public static ColorModel gray() {
        return GRAY;
    }

    public static ColorModel grayAlpha() {
        return GRAY_ALPHA;
    }

    public static ColorModel indexed() {
        return INDEXED;
    }

    public static ColorModel rgb() {
        return RGB;
    }

    public static ColorModel rgba() {
        return RGBA;
    }

    /**
     * 32-bit ARGB, one int per pixel.
     */
    public static ColorModel getDefault() {
        return ARGB;
    }

    public int getBitsPerPixel() {
        return bitsPerPixel;
    }
}
