package com.aspose.slides.internal.path3;

import java.util.Iterator;

/**
 * Stroke items that can be added at either end and walked in either direction.
 */
public interface StrokeDeque {
    void addFirst(StrokeItem item);

    void addLast(StrokeItem item);

    StrokeDeque copy();

    Iterator<StrokeItem> forwardIterator();

    Iterator<StrokeItem> reverseIterator();

    int size();
}
