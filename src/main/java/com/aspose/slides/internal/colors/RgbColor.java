package com.aspose.slides.internal.colors;

import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * An opaque colour of three byte channels, used as an operand of the raster operations. Two
 * colours are equal when they are of the same class and their channels match.
 */
public class RgbColor {
    private final byte r;
    private final byte g;
    private final byte b;

    public RgbColor(byte r, byte g, byte b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }

    /**
     * Takes the red, green and blue bytes of a packed ARGB value; the alpha byte is dropped.
     */
    public RgbColor(int argb) {
        this((byte) (argb >> 16), (byte) (argb >> 8), (byte) argb);
    }

    public final byte getR() {
        return r;
    }

    public final byte getG() {
        return g;
    }

    public final byte getB() {
        return b;
    }

    /**
     * The colour itself, as the result of the raster operation that produced it.
     */
    public RgbColor getResult() {
        return this;
    }

    /**
     * The colour as an opaque ArgbColor.
     */
    public ArgbColor toArgbColor() {
        return ArgbColor.fromArgb(255, r & 255, g & 255, b & 255);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        RgbColor other = (RgbColor) obj;
        return r == other.r && g == other.g && b == other.b;
    }

    @Override
    public int hashCode() {
        return ((r & 255) << 16) | ((g & 255) << 8) | (b & 255);
    }
}
