/*
 * Implements StrokeDeque over a LinkedList; both iterators support remove, which PathBuilder uses
 * to drain a contour while drawing it.
 */
package com.aspose.slides.internal.path3;

import java.util.Iterator;
import java.util.LinkedList;

public class StrokeList implements StrokeDeque {
    private LinkedList<StrokeItem> items = new LinkedList<StrokeItem>();

    @Override
    public void addFirst(StrokeItem item) {
        items.addFirst(item);
    }

    @Override
    public void addLast(StrokeItem item) {
        items.addLast(item);
    }

    @Override
    public StrokeDeque copy() {
        StrokeList copy = new StrokeList();
        // Each item is duplicated with the copy constructor, so edits to the copy leave this
        // list's items untouched.
        for (StrokeItem item : items) copy.items.add(new StrokeItem(item));
        return copy;
    }

    @Override
    public Iterator<StrokeItem> forwardIterator() {
        return items.listIterator();
    }

    @Override
    public Iterator<StrokeItem> reverseIterator() {
        return items.descendingIterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}
