/*
 * Holds one palette colour as separate red, green, blue and reserved bytes and keeps a packed ARGB
 * int in step with them, so toColor needs no recomputation. Each colour setter clears its 8-bit
 * slot in argb and ORs in the new byte. Alpha keeps the 0xFF from the initial value, and Reserved
 * never affects the colour.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.images.BinaryObject;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class PaletteEntry extends BinaryObject {
    private byte Red;
    private byte Green;
    private byte Blue;
    private byte Reserved;
    /**
     * Starts at 0xFF000000, meaning opaque alpha and zero colour, so an entry that never had a
     * setter called converts to opaque black.
     */
    private int argb = -16777216;

    public final byte getRed() {
        return Red;
    }

    public final void setRed(byte value) {
        Red = value;
        // Clearing the slot before the OR makes a new value replace the earlier one rather than
        // merge with it.
        argb &= ~0x00FF0000;
        argb |= (value & 0x00FF) << 16;
    }

    public final byte getGreen() {
        return Green;
    }

    public final void setGreen(byte value) {
        Green = value;
        // The 0xFF mask matters for negative bytes: unmasked, green 0xC8 shifted by 8 would set
        // every bit above it and overwrite red. With the mask, only bits 8 to 15 change.
        argb &= ~0x0000FF00;
        argb |= (value & 0x00FF) << 8;
    }

    public final byte getBlue() {
        return Blue;
    }

    public final void setBlue(byte value) {
        Blue = value;
        argb &= ~0x000000FF;
        argb |= (value & 0x00FF);
    }

    public final byte getReserved() {
        return Reserved;
    }

    /**
     * Stored, printed and compared, but never written into argb, so it has no effect on toColor.
     */
    public final void setReserved(byte value) {
        Reserved = value;
    }

    public final ArgbColor toColor() {
        return ArgbColor.fromArgb(argb);
    }

    @Override
    public String toString() {
        return StringHelper.format("[Red: {0}, Green: {1}, Blue: {2}, Reserved: {3}]", Red, Green, Blue, Reserved);
    }

    protected final boolean equalsFields(PaletteEntry other) {
        return Red == other.Red && Green == other.Green && Blue == other.Blue && Reserved == other.Reserved
                && argb == other.argb;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return equalsFields((PaletteEntry) obj);
    }

    @Override
    public int hashCode() {
        int hashCode = com.aspose.slides.ms.System.ByteUtils.toUnsignedInt(Red);
        hashCode = (hashCode * 397) ^ com.aspose.slides.ms.System.ByteUtils.toUnsignedInt(Green);
        hashCode = (hashCode * 397) ^ com.aspose.slides.ms.System.ByteUtils.toUnsignedInt(Blue);
        hashCode = (hashCode * 397) ^ com.aspose.slides.ms.System.ByteUtils.toUnsignedInt(Reserved);
        // argb is derived from the three colour bytes and a fixed alpha, so folding it in adds
        // nothing beyond the bytes already hashed.
        hashCode = hashCode * 397 ^ argb;

        return hashCode;
    }

}
