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

    public final ArgbColor toColor() {
        return ArgbColor.fromRgb(getReserved() & 0xFF, getBlue() & 0xFF, getGreen() & 0xFF);
    }
}
