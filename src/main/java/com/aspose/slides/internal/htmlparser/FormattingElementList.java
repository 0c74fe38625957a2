package com.aspose.slides.internal.htmlparser;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.collections.IndexedEnumerator;
import com.aspose.slides.internal.dom.Document;

/**
 * The list of active formatting elements. A null entry is a marker. Its enumerator runs from the
 * last entry back to the first, as every scan of the list starts at the end.
 */
public class FormattingElementList extends List<Document> {
    public final Document getLast() {
        return size() == 0 ? null : get_Item(size() - 1);
    }

    public final IndexedEnumerator<Document> getEnumerator() {
        return new ReverseEnumerator<Document>(this);
    }

    /**
     * Walks a list from its end to its start. The entry at the current index may be removed
     * during the walk without disturbing the entries still to come.
     */
    public static final class ReverseEnumerator<T> implements IndexedEnumerator<T> {
        private final List<T> list;
        private int index;

        public ReverseEnumerator(List<T> list) {
            this.list = list;
            this.index = list.size();
        }

        @Override
        public boolean hasNext() {
            return index > 0;
        }

        @Override
        public T next() {
            if (index <= 0) {
                throw new java.util.NoSuchElementException();
            }
            return list.get_Item(--index);
        }

        @Override
        public int getIndex() {
            return index;
        }

        @Override
        public void reset() {
            index = list.size();
        }

        @Override
        public void dispose() {
        }
    }
}
