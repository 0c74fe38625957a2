/*
 * Base for equality comparers that settles the null cases once, so subclasses compare and hash
 * only non-null values through areEqual and computeHash.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.ms.System.ObjectUtil;

abstract class EqualityComparerBase<T, TComparer> implements
        IGenericEqualityComparer<T>
{
    @Override
    public boolean equals(Object x, Object y)
    {
        // Two nulls are equal and exactly one null is unequal; the unchecked cast to T is erased,
        // so a value of another type reaches areEqual as it is.
        if (x == null && y == null) return true;
        if ((x == null) | (y == null)) return false;

        return this.areEqual((T) x, (T) y);
    }

    @Override
    public boolean equalsT(T x, T y)
    {
        if (x == null && y == null) return true;
        if ((x == null) | (y == null)) return false;

        return this.areEqual(x, y);
    }

    protected abstract boolean areEqual(T x, T y);

    protected abstract int computeHash(T value);

    /**
     * hashOf, hashCode and hashCodeT all give 0 for null and otherwise defer to computeHash.
     */
    public final int hashOf(Object value)
    {
        if (ObjectUtil.areSame(value, null)) return 0;

        return this.computeHash((T) value);
    }

    @Override
    public int hashCodeT(T value)
    {
        if (ObjectUtil.areSame(value, null)) return 0;

        return this.computeHash(value);
    }

    @Override
    public int hashCode(Object value)
    {
        if (ObjectUtil.areSame(value, null)) return 0;

        return this.computeHash((T) value);
    }

    /**
     * Null-tolerant hashCode helper that subclasses can call inside computeHash.
     */
    protected static <TObj> int hashOrZero(TObj value)
    {
        if (ObjectUtil.areSame(value, null)) return 0;

        return value.hashCode();
    }

    public EqualityComparerBase()
    {
    }
}
