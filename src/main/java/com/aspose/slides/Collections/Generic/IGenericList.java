package com.aspose.slides.Collections.Generic;

public interface IGenericList<T> extends IGenericCollection<T> {
    /**
     * The index of the first occurrence of item, or -1.
     */
    int indexOfItem(T item);

    void insertItem(int index, T item);

    void removeAt(int index);

    T get_Item(int index);

    void set_Item(int index, T value);
}
