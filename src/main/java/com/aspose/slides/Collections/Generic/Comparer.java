package com.aspose.slides.Collections.Generic;

import java.util.Comparator;

/**
 * Base of typed comparers. getDefault returns one shared instance, which orders by the elements'
 * Comparable implementation with null first.
 */
public abstract class Comparer<T> implements Comparator<T> {
    private static final Comparer<Object> DEFAULT = new DefaultComparer();

    protected Comparer() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Comparer<T> getDefault() {
        return (Comparer<T>) DEFAULT;
    }

    private static final class DefaultComparer extends Comparer<Object> {
        @Override
        public int compare(Object x, Object y) {
            return com.aspose.slides.Collections.Comparer.Default.compare(x, y);
        }
    }
}
