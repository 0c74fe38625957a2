package com.aspose.slides.internal.BorderNode;

import com.aspose.slides.internal.borders.BorderSize;
import com.aspose.slides.internal.layout3.BorderToken;
import com.aspose.slides.internal.units.Length;

/**
 * The space a spacing property (such as letter-spacing) adds, as the range of minimum, optimum
 * and maximum lengths line layout may stretch or shrink it within.
 */
public final class RangeResolver
{
    private final BorderSize size;

    private RangeResolver(BorderSize size)
    {
        this.size = size;
    }

    /**
     * Resolves a spacing value. Each bound is a length in millipoints; a bound without a length
     * (such as "normal") adds no space, and a missing value gives the empty range.
     */
    public static RangeResolver resolveRange(BorderToken value)
    {
        if (value == null)
        {
            return new RangeResolver(BorderSize.EMPTY);
        }
        int minimum = lengthOf(value.getMinimum(null));
        int optimum = lengthOf(value.getOptimum(null));
        int maximum = lengthOf(value.getMaximum(null));
        return new RangeResolver(BorderSize.of(minimum, optimum, maximum));
    }

    private static int lengthOf(BorderToken bound)
    {
        Length length = bound == null ? null : bound.getLength();
        return length != null && length.hasValue() ? length.getValue(null) : 0;
    }

    /** The range of the space. */
    public BorderSize getSize()
    {
        return size;
    }
}
