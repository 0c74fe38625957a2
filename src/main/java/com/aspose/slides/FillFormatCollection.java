package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * A list of fills of a theme's format scheme: its fill styles or its background fill styles.
 * Shape styles refer to an entry by its index. The fills belong to the scheme that owns the list.
 */
final class FillFormatCollection {
    private final PresentationParent parent;
    private final List<FillFormat> items = new List<FillFormat>();

    FillFormatCollection(PresentationParent parent) {
        this.parent = parent;
    }

    final int size() {
        return items.size();
    }

    final FillFormat get_Item(int index) {
        return items.get_Item(index);
    }

    /**
     * Makes the list as long as count: a surplus tail is dropped, new empty fills are appended.
     */
    final void resize(int count) {
        if (items.size() > count) {
            items.removeRange(count, items.size() - count);
        }
        while (items.size() < count) {
            items.addItem(new FillFormat(parent));
        }
    }

    /**
     * Makes this list match source entry by entry; existing entries are reused.
     */
    final void copyFrom(FillFormatCollection source) {
        resize(source.items.size());
        for (int i = 0; i < source.items.size(); i++) {
            items.get_Item(i).copyFrom(source.items.get_Item(i));
        }
    }

    /**
     * Takes the resolved fills of effective data, one fill per entry.
     */
    final void copyFromEffective(FillFormatCollectionEffective source) {
        resize(source.size());
        for (int i = 0; i < source.size(); i++) {
            items.get_Item(i).copyFromEffective(source.get_Item(i));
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
