/*
 * Defines equality and hashing for ILineFormat values, shared through one instance. Two formats
 * are equal when the not-defined flag, width, dash style, dash pattern, caps, style, alignment,
 * join, miter limit and all six arrowhead properties match, and the fill and sketch comparers also
 * agree. Doubles and floats are compared through ValueUtil helpers rather than with ==, and dash
 * patterns are compared element by element. The hash combines the same properties by repeated
 * multiply-and-add.
 */
package com.aspose.slides;

import com.aspose.slides.internal.util.ValueUtil;
import com.aspose.slides.ms.System.Boolean;
import com.aspose.slides.ms.System.ByteUtils;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.FloatHelper;

class LineFormatComparer extends EqualityComparerBase<ILineFormat, LineFormatComparer>
{
    /**
     * The comparer has no fields, so this single instance can be shared by all callers.
     */
    public static final LineFormatComparer INSTANCE = new LineFormatComparer();

    @Override
    protected boolean areEqual(ILineFormat x, ILineFormat y)
    {
        // Because && stops at the first mismatch, the fill and sketch comparers run only when all
        // preceding properties agree.
        return x.isFormatNotDefined() == y.isFormatNotDefined() &&
            ValueUtil.doubleEquals(x.getWidth(), y.getWidth()) &&
            x.getDashStyle() == y.getDashStyle() &&
            x.getCapStyle() == y.getCapStyle() &&
            x.getStyle() == y.getStyle() &&
            x.getAlignment() == y.getAlignment() &&
            x.getJoinStyle() == y.getJoinStyle() &&
            ValueUtil.floatEquals(x.getMiterLimit(), y.getMiterLimit()) &&
            x.getBeginArrowheadStyle() == y.getBeginArrowheadStyle() &&
            x.getEndArrowheadStyle() == y.getEndArrowheadStyle() &&
            x.getBeginArrowheadWidth() == y.getBeginArrowheadWidth() &&
            x.getEndArrowheadWidth() == y.getEndArrowheadWidth() &&
            x.getBeginArrowheadLength() == y.getBeginArrowheadLength() &&
            x.getEndArrowheadLength() == y.getEndArrowheadLength() &&
            equalsDashPattern(x.getCustomDashPattern(), y.getCustomDashPattern()) &&
            FillFormatComparer.INSTANCE.equals(x.getFillFormat(), y.getFillFormat()) &&
            SketchFormatComparer.INSTANCE.equals(x.getSketchFormat(), y.getSketchFormat());
    }

    @Override
    protected int computeHash(ILineFormat obj)
    {
        // Starts from a seed, then for each property computes hash = hash * 486187739 +
        // propertyHash, with int overflow wrapping as Java defines. With two properties a and b
        // this is (seed + a) * 486187739 + b, so the order of terms changes the result. The order
        // here differs from areEqual, but that has no effect on equality.
        return
            ((((((((((((((((-324743029 + Boolean.hashOf(obj.isFormatNotDefined())) * 486187739 +
            FillFormatComparer.INSTANCE.hashOf(obj.getFillFormat())) * 486187739 +
            SketchFormatComparer.INSTANCE.hashCodeT(obj.getSketchFormat())) * 486187739 +
            DoubleHelper.hashOf(obj.getWidth())) * 486187739 +
            ByteUtils.hashOf(obj.getDashStyle())) * 486187739 +
            hashDashPattern(obj.getCustomDashPattern())) * 486187739 +
            ByteUtils.hashOf(obj.getCapStyle())) * 486187739 +
            ByteUtils.hashOf(obj.getStyle())) * 486187739 +
            ByteUtils.hashOf(obj.getAlignment())) * 486187739 +
            ByteUtils.hashOf(obj.getJoinStyle())) * 486187739 +
            FloatHelper.hashOf(obj.getMiterLimit())) * 486187739 +
            ByteUtils.hashOf(obj.getBeginArrowheadStyle())) * 486187739 +
            ByteUtils.hashOf(obj.getEndArrowheadStyle())) * 486187739 +
            ByteUtils.hashOf(obj.getBeginArrowheadWidth())) * 486187739 +
            ByteUtils.hashOf(obj.getEndArrowheadWidth())) * 486187739 +
            ByteUtils.hashOf(obj.getBeginArrowheadLength())) * 486187739 +
            ByteUtils.hashOf(obj.getEndArrowheadLength());
    }

    private boolean equalsDashPattern(float[] x, float[] y)
    {
        // Two nulls are equal, exactly one null is unequal, and two empty arrays are equal; the
        // non-short-circuit | just evaluates both null tests.
        if (x == null && y == null)
        {
            return true;
        }
        if ((x == null) | (y == null))
        {
            return false;
        }
        if (x.length != y.length)
        {
            return false;
        }

        for (int i = 0; i < x.length; i++)
        {
            if (!ValueUtil.floatEquals(x[i],  y[i]))
            {
                return false;
            }
        }
        return true;
    }

    private int hashDashPattern(float[] obj)
    {
        // A null pattern hashes to 0 but an empty array hashes to 17, so the hash separates them
        // just as equalsDashPattern does. Example: a one-element pattern {x} hashes to 17 *
        // 486187739 + FloatHelper.hashOf(x).
        if (obj == null)
        {
            return 0;
        }

        int hash = 17;
        for (int i = 0; i < obj.length; i++)
        {
            hash = hash * 486187739 + FloatHelper.hashOf(obj[i]);
        }

        return hash;
    }
}
