package com.aspose.slides.internal.pixels;

/**
 * The four 8-bit channels of an ARGB pixel as separate values that can be changed one by one.
 */
public final class ArgbPixel {
    public int alpha;
    public int red;
    public int green;
    public int blue;

    public static ArgbPixel fromArgb(int argb) {
        ArgbPixel pixel = new ArgbPixel();
        pixel.alpha = (argb >>> 24) & 0xFF;
        pixel.red = (argb >> 16) & 0xFF;
        pixel.green = (argb >> 8) & 0xFF;
        pixel.blue = argb & 0xFF;
        return pixel;
    }

    public ArgbPixel copy() {
        ArgbPixel pixel = new ArgbPixel();
        pixel.alpha = alpha;
        pixel.red = red;
        pixel.green = green;
        pixel.blue = blue;
        return pixel;
    }

    public int toArgb() {
        return ((alpha & 0xFF) << 24) | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF);
    }
}
