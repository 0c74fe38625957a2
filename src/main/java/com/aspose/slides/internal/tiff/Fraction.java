/*
 * Holds a signed 32-bit numerator and denominator exactly as given, with no reduction, so equality
 * and hashing compare the raw pair and 1/2 differs from 2/4.
 */
package com.aspose.slides.internal.tiff;

import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class Fraction
{
    private int denominator;
    private int numerator;

    public Fraction()
    {
    }

    public Fraction(int numerator, int denominator)
    {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public final int getDenominator()
    {
        return this.denominator;
    }

    public final int getNumerator()
    {
        return this.numerator;
    }

    public final double toDouble()
    {
        // The double cast makes this a floating-point division, so a zero denominator, as left by
        // the no-argument constructor, gives infinity or NaN instead of throwing.
        return (double)(this.numerator) / this.denominator;
    }

    @Override
    public String toString()
    {
        // Prints two decimals followed by the raw pair, for example 1/4 as 0.25 (1/4).
        return StringHelper.concatObjects(DoubleHelper.format(toDouble(), "F2"), " (", Int32Helper.toString(this.numerator), "/", Int32Helper.toString(this.denominator), ')');
    }

    public static boolean areEqual(Fraction value1, Fraction value2)
    {
        // Two nulls are equal, and exactly one null is not.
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
        return areEqual(this, TypeCasts.cast(obj, Fraction.class));
    }

    @Override
    public int hashCode()
    {
        return (this.numerator ^ this.denominator);
    }
}
