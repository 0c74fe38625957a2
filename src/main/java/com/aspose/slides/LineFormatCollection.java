package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The line styles of a theme's format scheme. Shape styles refer to an entry by its index. The
 * lines belong to the scheme that owns the list.
 */
final class LineFormatCollection {
    private final PresentationParent parent;
    private final List<LineFormatImpl> items = new List<LineFormatImpl>();

    LineFormatCollection(PresentationParent parent) {
        this.parent = parent;
    }

    final int size() {
        return items.size();
    }

    final LineFormatImpl get_Item(int index) {
        return items.get_Item(index);
    }

    /**
     * Makes the list as long as count: a surplus tail is dropped, new empty lines are appended.
     */
    final void resize(int count) {
        if (items.size() > count) {
            items.removeRange(count, items.size() - count);
        }
        while (items.size() < count) {
            items.addItem(new LineFormatImpl(parent));
        }
    }

    /**
     * Makes this list match source entry by entry; existing entries are reused.
     */
    final void copyFrom(LineFormatCollection source) {
        resize(source.items.size());
        for (int i = 0; i < source.items.size(); i++) {
            items.get_Item(i).copyFrom(source.items.get_Item(i));
        }
    }

    /**
     * Takes the resolved lines of effective data, one line per entry.
     */
    final void copyFromEffective(LineFormatCollectionEffective source) {
        resize(source.size());
        for (int i = 0; i < source.size(); i++) {
            items.get_Item(i).applyLineData(source.get_Item(i));
        }
    }

    @Override
    public int hashCode() {
        int hash = items.size();
        for (int i = 0; i < items.size(); i++) {
            hash = hash * 31 + items.get_Item(i).hashCode();
        }
        return hash;
    }
}
