package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.images.BinaryObject;

/**
 * Four single-byte colour channels. Each is masked with 0xFF in toColor() so that values above 127
 * are not sign-extended into negative components.
 */
public class ColorRef extends BinaryObject {
    private byte Red;
    private byte Green;
    private byte Blue;
    private byte Reserved;

    public final byte getRed() {
        return Red;
    }

    public final void setRed(byte value) {
        Red = value;
    }

    public final byte getGreen() {
        return Green;
    }

    public final void setGreen(byte value) {
        Green = value;
    }

    public final byte getBlue() {
        return Blue;
    }

    public final void setBlue(byte value) {
        Blue = value;
    }

    public final byte getReserved() {
        return Reserved;
    }

    public final void setReserved(byte value) {
        Reserved = value;
    }

    /**
     * The entry as the colour it carries; setFrom on it rewrites the entry's colour channels.
     * The reader stores a palette entry's bytes (flags, blue, green, red) in Red, Green, Blue and
     * Reserved in that order, as toColor reads them.
     */
    public final ColorRef getPosition() {
        return this;
    }

    /** Same entry as getPosition gives; setPaletteObject rewrites its colour. */
    public final ColorRef getPaletteObject() {
        return this;
    }

    /** Rewrites this entry's colour channels with the colour's; the flags byte is kept. */
    public final void setFrom(ArgbColor color) {
        setReserved(color.getR());
        setBlue(color.getG());
        setGreen(color.getB());
    }

    /** Rewrites this entry's colour channels with the colour's, as setFrom does. */
    public final void setPaletteObject(ArgbColor color) {
        setFrom(color);
    }

    /** The entry's flags byte (the first byte read; 0x01 marks an entry reserved for animation). */
    public final byte getType() {
        return getRed();
    }

    public final ArgbColor toColor() {
        return ArgbColor.fromRgb(getReserved() & 0xFF, getBlue() & 0xFF, getGreen() & 0xFF);
    }
}
