package com.aspose.slides.internal.collections;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.exceptions.NotImplementedException;

/**
 * A view over a shared backing array that starts at offset. Indexed reads and writes use the array
 * itself, so writes through the view change it.
 */
public class ArraySegment<T> implements IGenericList<T> {
    private final int offset;
    private final T[] items;
    private int count;

    public ArraySegment(T[] items, int offset, int count) {
        this.items = items;
        this.offset = offset;
        setCount(count);
    }

    /**
     * Gets a number of elements contained in the segment.
     */
    public final int size() {
        return getCount();
    }

    public final int getCount() {
        return this.count;
    }

    private void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns an iterator.
     */
    public final IGenericEnumerator<T> iterator() {
        // The enumerator walks from index 0, so it gets a copy of just the segment's range.
        return new ArraySegmentEnumerator<T>(
                java.util.Arrays.copyOfRange(this.items, this.offset, this.offset + this.getCount()),
                this.getCount());
    }

    /**
     * Adds a new element to the segment.
     *
     * @param item The new element.
     */
    public final void addItem(T item) {
        // Writes into the slot just past the current count. Nothing checks the array length, so
        // going past the end throws ArrayIndexOutOfBoundsException.
        items[offset + getCount()] = item;
        setCount(getCount() + 1);
    }

    /**
     * Removes all elements from the segment.
     */
    public final void clear() {
        // Only the count is reset. The array slots keep their old values.
        setCount(0);
    }

    public final boolean containsItem(T item) {
        throw new NotImplementedException();
    }

    public final void copyToTArray(T[] array, int arrayIndex) {
        throw new NotImplementedException();
    }

    public final boolean removeItem(T item) {
        throw new NotImplementedException();
    }

    /**
     * Indicates whether the segment is read-only.
     */
    public final boolean isReadOnly() {
        return false;
    }

    @Override
    public final int indexOfItem(T item) {
        throw new NotImplementedException();
    }

    @Override
    public final void insertItem(int index, T item) {
        throw new NotImplementedException();
    }

    @Override
    public final void removeAt(int index) {
        throw new NotImplementedException();
    }

    /**
     * Returns the element at the specified index of the segment.
     *
     * @param index The index of the required element.
     */
    @Override
    public final T get_Item(int index) {
        // The index is not checked against count; only the bounds of the backing array limit it.
        return items[offset + index];
    }

    @Override
    public final void set_Item(int index, T value) {
        // Writes go straight into the shared backing array.
        items[offset + index] = value;
    }
}
