/*
 * Keeps the schemas read from a packet in the order they were added, for callers to count and
 * iterate.
 */
package com.aspose.slides.internal.xmpmodel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The schemas read from a packet, in document order.
 */
public final class XmpItemList implements Iterable<XmpItem> {
    private final ArrayList<XmpItem> items = new ArrayList<XmpItem>();

    public void add(XmpItem item) {
        items.add(item);
    }

    public int getCount() {
        return items.size();
    }

    @Override
    public Iterator<XmpItem> iterator() {
        // This is the list's own iterator, so its remove changes this list.
        return items.iterator();
    }
}
