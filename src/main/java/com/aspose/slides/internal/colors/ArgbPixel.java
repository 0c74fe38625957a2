package com.aspose.slides.internal.colors;

import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * A raster-operation colour that also carries an alpha byte.
 */
public class ArgbPixel extends RgbColor {
    private final byte alpha;

    public ArgbPixel(byte alpha, byte r, byte g, byte b) {
        super(r, g, b);
        this.alpha = alpha;
    }

    /**
     * Takes all four bytes of a packed ARGB value.
     */
    public ArgbPixel(int argb) {
        super(argb);
        this.alpha = (byte) (argb >>> 24);
    }

    /**
     * Takes the four channels of the given colour.
     */
    public ArgbPixel(ArgbColor color) {
        this(color.toArgb());
    }

    public final byte getAlpha() {
        return alpha;
    }

    @Override
    public ArgbColor toArgbColor() {
        return ArgbColor.fromArgb(alpha & 255, getR() & 255, getG() & 255, getB() & 255);
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && alpha == ((ArgbPixel) obj).alpha;
    }

    @Override
    public int hashCode() {
        return ((alpha & 255) << 24) | super.hashCode();
    }
}
