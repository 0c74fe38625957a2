package com.aspose.slides.Collections.Generic;

import java.util.Objects;

/**
 * Base of typed equality comparers: subclasses give equalsT and hashCodeT, and the untyped
 * equals and hashCode forward to them.
 */
public abstract class EqualityComparer<T> implements IGenericEqualityComparer<T> {
    protected EqualityComparer() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object x, Object y) {
        return equalsT((T) x, (T) y);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode(Object obj) {
        return hashCodeT((T) obj);
    }

    /**
     * Compares with Object.equals, null equal only to null; null hashes to 0.
     */
    public static class DefaultComparer<T> extends EqualityComparer<T> {
        @Override
        public boolean equalsT(T x, T y) {
            return Objects.equals(x, y);
        }

        @Override
        public int hashCodeT(T obj) {
            return obj == null ? 0 : obj.hashCode();
        }
    }
}
