/*
 * Holds one colour as four separate channel bytes (alpha, red, green, blue), converts it to and
 * from the drawing2 ArgbColor, and gives it value equality and a hash over all four channels. Its
 * serialized size is a fixed 4 bytes, one per channel.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ByteUtils;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public final class ArgbColor extends PrimitiveData
{
    public ArgbColor()
    {
    }

    public final byte getAlpha()
    {
        return this.a;
    }

    public final void setAlpha(byte value)
    {
        a = value;
    }
    private byte a;

    public final byte getBlue()
    {
        return this.b;
    }

    public final void setBlue(byte value)
    {
        b = value;
    }
    private byte b;

    public final byte getGreen()
    {
        return this.g;
    }

    public final void setGreen(byte value)
    {
        g = value;
    }
    private byte g;

    public final byte getRed()
    {
        return this.r;
    }

    public final void setRed(byte value)
    {
        r = value;
    }
    private byte r;

    /**
     * Channels are stored as signed bytes, so each is masked with 0xff to pass a value from 0 to
     * 255; without the mask a byte of -1 would pass as -1 instead of 255.
     */
    public final com.aspose.slides.internal.drawing2.ArgbColor toColor()
    {
        return com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(getAlpha() & 0xff, getRed() & 0xff, getGreen() & 0xff, getBlue() & 0xff);
    }

    @Override
    public int getSize()
    {
        return 4;
    }

    public String toString()
    {
        return StringHelper.format("Alpha: {0}, Blue: {1}, Green: {2}, Red: {3}", a, b, g, r);
    }

    private boolean isEqualTo(ArgbColor otherArgbColor)
    {
        return a == otherArgbColor.a && b == otherArgbColor.b && g == otherArgbColor.g && r == otherArgbColor.r;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtil.areSame(null, obj))
        {
            return false;
        }

        if (ObjectUtil.areSame(this, obj))
        {
            return true;
        }

        return TypeCasts.isInstance2(obj, ArgbColor.class) && isEqualTo(((ArgbColor)obj));
    }

    @Override
    public int hashCode()
    {
        // Each channel is widened as unsigned before mixing, so a byte of -1 contributes 255; the
        // running value is multiplied by 397 and XORed with the next channel, in the order alpha,
        // blue, green, red.
        return ((ByteUtils.toUnsignedInt(a) * 397 ^ ByteUtils.toUnsignedInt(b)) * 397 ^ ByteUtils.toUnsignedInt(g)) * 397 ^ ByteUtils.toUnsignedInt(r);
    }

    public ArgbColor(com.aspose.slides.internal.drawing2.ArgbColor value)
    {
        a = value.getA();
        b = value.getB();
        g = value.getG();
        r = value.getR();
    }
}
