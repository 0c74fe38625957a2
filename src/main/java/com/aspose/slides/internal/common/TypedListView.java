package com.aspose.slides.internal.common;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * A read-only enumerable view over a list, whose items are handed out as the given element type.
 * The view reads the list itself, so later changes to the list show through it.
 */
public final class TypedListView<T> implements IGenericEnumerable<T> {
    private final Class<T> elementType;
    private final List<T> items;

    public TypedListView(Class<T> elementType, List<T> items) {
        this.elementType = elementType;
        this.items = items;
    }

    @Override
    public IGenericEnumerator<T> iterator() {
        final IGenericEnumerator<T> inner = items.iterator();
        return new IGenericEnumerator<T>() {
            @Override
            public boolean hasNext() {
                return inner.hasNext();
            }

            @Override
            public T next() {
                return elementType.cast(inner.next());
            }

            @Override
            public void reset() {
                inner.reset();
            }

            @Override
            public void dispose() {
                inner.dispose();
            }
        };
    }
}
