package com.aspose.slides.Collections.Generic;

public interface IGenericCollection<T> extends IGenericEnumerable<T> {
    int size();

    boolean isReadOnly();

    void addItem(T item);

    void clear();

    boolean containsItem(T item);

    /**
     * Removes the first occurrence of item; false when it was not found.
     */
    boolean removeItem(T item);

    /**
     * Copies the elements into array, starting at arrayIndex.
     */
    void copyToTArray(T[] array, int arrayIndex);
}
