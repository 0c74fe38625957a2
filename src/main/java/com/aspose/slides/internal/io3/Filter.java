package com.aspose.slides.internal.io3;

/**
 * Decides whether an item is kept.
 */
public interface Filter<T>
{
    boolean accept(T item);
}
