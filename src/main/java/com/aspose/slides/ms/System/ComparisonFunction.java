package com.aspose.slides.ms.System;

import java.util.Comparator;

/**
 * A delegate that compares two values: negative when x sorts before y, zero when they are equal,
 * positive when x sorts after y. It is a Comparator, so it can be handed to sort methods.
 */
public abstract class ComparisonFunction<T> extends DelegateBase implements Comparator<T> {
    /** Same as compare. */
    public int invoke(T x, T y) {
        return compare(x, y);
    }
}
