package com.aspose.slides.ms.System;

/**
 * Receives the items that a producer hands on, one at a time.
 */
public interface Sink<T> {
    void accept(T item);
}
