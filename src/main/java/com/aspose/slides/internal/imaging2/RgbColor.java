/*
 * Mutable colour value with three public short channels, copied field by field and compared by
 * channel values. copy, clone, Clone and CloneTo all route through copyTo.
 */
package com.aspose.slides.internal.imaging2;

import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

public class RgbColor extends ValueBase {

    public short red;
    public short green;
    public short blue;


    public RgbColor() {
        this.green = 0;
        this.red = 0;
        this.blue = 0;
    }


    public RgbColor(short red, short green, short blue) {
        this.green = green;
        this.red = red;
        this.blue = blue;
    }


    public RgbColor(int red, int green, int blue) {
        // Each int is cast to short, so values outside the short range keep only their low 16
        // bits.
        this((short) red, (short) green, (short) blue);
    }

    public static RgbColor fromArray( short[] palette, int index) {
        // The palette holds consecutive red, green and blue triples: index 2 reads elements 6, 7
        // and 8.
        index *= 3;

        return new RgbColor(palette[index], palette[index + 1], palette[index + 2]);
    }

    public void copyTo( RgbColor target) {
        target.red = this.red;
        target.green = this.green;
        target.blue = this.blue;
    }

    public RgbColor copy() {
        RgbColor copy = new RgbColor();
        copyTo(copy);
        return copy;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    @Override
    public boolean equals( Object obj) {
        // A null or non-RgbColor argument gives false, the same instance gives true, and anything
        // else is compared channel by channel.
        return ObjectUtil.areSame(null, obj) ? false
                : ObjectUtil.areSame(this, obj) ? true
                : !(obj instanceof RgbColor) ? false
                : this.valuesEqual((RgbColor) obj);
    }

    private boolean valuesEqual( RgbColor other) {
        return other.red == this.red &&other.green == this.green &&other.blue == this.blue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object Clone() {
        return this.copy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void CloneTo( Object target) {
        // The target must be an RgbColor, or the cast throws ClassCastException.
        this.copyTo((RgbColor) target);
    }

}
