/*
 * Holds an unsigned 32-bit rational in long fields. The conversions mask each field to its low 32
 * bits, while equality and hashing use the full long values without reduction.
 */
package com.aspose.slides.internal.tiff;

import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.UInt32;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class UnsignedRational
{
    private long denominator;
    private long numerator;

    public UnsignedRational()
    {
    }

    /**
     * A whole number, stored over a denominator of 1.
     */
    public UnsignedRational(long numerator)
    {
        this.numerator = numerator;
        this.denominator = 1;
    }

    public UnsignedRational(long numerator, long denominator)
    {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public final long getDenominator()
    {
        return this.denominator;
    }

    public final long getNumerator()
    {
        return this.numerator;
    }

    public final float toFloat()
    {
        // Masking reads the fields as unsigned, so a numerator of -1L becomes 4294967295, and a
        // zero denominator yields infinity or NaN.
        return (float)((this.numerator & 0xFFFFFFFFL)) / (this.denominator & 0xFFFFFFFFL);
    }

    public final double toDouble()
    {
        return (double)((this.numerator & 0xFFFFFFFFL)) / (this.denominator & 0xFFFFFFFFL);
    }

    @Override
    public String toString()
    {
        return StringHelper.concatObjects(DoubleHelper.format(toDouble(), "F2"), " (", UInt32.toText(this.numerator), "/", UInt32.toText(this.denominator), ')');
    }

    public static boolean areEqual(UnsignedRational value1, UnsignedRational value2)
    {
        if (ObjectUtil.areSame(value1, null) || ObjectUtil.areSame(value2, null))
        {
            return (ObjectUtil.areSame(value1, null) && ObjectUtil.areSame(value2, null));
        }
        else
        {
            return ((value1.numerator == value2.numerator) && (value1.denominator == value2.denominator));
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        return areEqual(this, TypeCasts.cast(obj, UnsignedRational.class));
    }

    @Override
    public int hashCode()
    {
        // Casting to int keeps only the low 32 bits of the XOR.
        return (int)((this.numerator ^ this.denominator));
    }
}
