/*
 * Walks the first limit elements of an array. hasNext both tests for and moves to the next
 * element, while next only reads the current one, so each next call must follow a successful
 * hasNext.
 */
package com.aspose.slides.internal.collections;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * Enumerates the elements of an array up to a limit.
 */
public class ArraySegmentEnumerator<T> implements IGenericEnumerator<T> {
    private final T[] items;
    private int position = -1;
    private int limit;

    public ArraySegmentEnumerator(T[] items, int limit) {
        this.items = items;
        this.limit = limit;
        this.reset();
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final boolean hasNext() {
        // The advance happens here, not in next, so calling next twice returns the same element.
        if (this.position + 1 < this.limit) {
            this.position++;
            return true;
        }
        return false;
    }

    @Override
    public final void reset() {
        this.position = -1;
    }

    @Override
    public final T next() {
        return this.items[position];
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
