/*
 * Wraps a LinkedList of PathItems with deque-style access. first, last and removeLast throw
 * NoSuchElementException on an empty list, and removal through the iterators edits this list
 * directly. toAbsolute builds a new list instead of changing this one.
 */
package com.aspose.slides.internal.path2;

import java.util.Iterator;
import java.util.LinkedList;

public class PathItemList {
    public int size() {
        return this.items.size();
    }

    public void clear() {
        this.items.clear();
    }

    public PathItem first() {
        return this.items.getFirst();
    }

    public PathItem last() {
        return this.items.getLast();
    }

    public void addFirst(PathItem item) {
        this.items.addFirst(item);
    }

    public void addLast(PathItem item) {
        this.items.addLast(item);
    }

    public PathItem removeLast() {
        return this.items.removeLast();
    }

    public Iterator<PathItem> iterator() {
        return this.items.iterator();
    }

    public Iterator<PathItem> descendingIterator() {
        return this.items.descendingIterator();
    }

    /**
     * Walks the segments while tracking the current point and prepends each one redrawn backwards,
     * ending where it started; cubic control points swap order. A final moveTo at the last point
     * leads the result, so the list runs end to start. Example: moveTo(0,0), lineTo(5,0),
     * lineTo(5,5) gives moveTo(5,5), lineTo(5,0), lineTo(0,0). Close items are skipped and inner
     * moves emit nothing, so subpaths are joined, and an empty list yields moveTo(0,0).
     */
    public PathItemList toAbsolute() {
        PathItemList abs = new PathItemList();

        float currentX = 0, currentY = 0;

        for (PathItem item : items) {
            float[] coords = item.getCoords();

            switch (item.getType()) {
                case 2: // move
                    currentX = coords[0];
                    currentY = coords[1];
                    break;
                case 4: // line
                    abs.addFirst(PathItem.lineTo(currentX, currentY));
                    currentX = coords[0];
                    currentY = coords[1];
                    break;
                case 6: // quadratic curve
                    abs.addFirst(PathItem.quadTo(coords[0], coords[1], currentX, currentY));
                    currentX = coords[2];
                    currentY = coords[3];
                    break;
                case 8: // cubic curve
                    abs.addFirst(PathItem.cubicTo(coords[2], coords[3], coords[0], coords[1], currentX, currentY));
                    currentX = coords[4];
                    currentY = coords[5];
                    break;
                default:
                    // close items are skipped
                    break;
            }
        }

        abs.addFirst(PathItem.moveTo(currentX, currentY));
        return abs;
    }

    private LinkedList<PathItem> items = new LinkedList<>();
}
