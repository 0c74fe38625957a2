/*
 * Lets a list of layout nodes be walked as plain Objects, in list order; the list is held, not
 * copied, so its later changes show in later walks.
 */
package com.aspose.slides.internal.iterators;

import com.aspose.slides.Collections.Generic.List;

import java.util.Iterator;

/**
 * The collected layout nodes (entries and blocks) a section iterator walks, in collection order.
 */
public final class Vector4Node implements Iterable<Object> {
    private final List<?> nodes;

    public Vector4Node(List<?> nodes) {
        this.nodes = nodes;
    }

    @Override
    public Iterator<Object> iterator() {
        final Iterator<?> inner = nodes.iterator();
        // Without a remove override, the default remove throws UnsupportedOperationException.
        return new Iterator<Object>() {
            @Override
            public boolean hasNext() {
                return inner.hasNext();
            }

            @Override
            public Object next() {
                return inner.next();
            }
        };
    }
}
