package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The effect styles of a theme's format scheme. Shape styles refer to an entry by its index. The
 * styles belong to the scheme that owns the list.
 */
final class EffectStyleCollection {
    private final PresentationParent parent;
    private final List<EffectStyle> items = new List<EffectStyle>();

    EffectStyleCollection(PresentationParent parent) {
        this.parent = parent;
    }

    final int size() {
        return items.size();
    }

    final EffectStyle get_Item(int index) {
        return items.get_Item(index);
    }

    /**
     * Makes the list as long as count: a surplus tail is dropped, new empty styles are appended.
     */
    final void resize(int count) {
        if (items.size() > count) {
            items.removeRange(count, items.size() - count);
        }
        while (items.size() < count) {
            items.addItem(new EffectStyle(parent));
        }
    }

    /**
     * Makes this list match source entry by entry; existing entries are reused.
     */
    final void copyFrom(EffectStyleCollection source) {
        resize(source.items.size());
        for (int i = 0; i < source.items.size(); i++) {
            items.get_Item(i).copyFrom(source.items.get_Item(i));
        }
    }

    /**
     * Takes the resolved effect lists and 3-D settings of effective data, one style per entry.
     */
    final void copyFromEffective(EffectStyleCollectionEffective source) {
        resize(source.size());
        for (int i = 0; i < source.size(); i++) {
            EffectStyle style = items.get_Item(i);
            style.getEffectFormat().copyFromEffective(source.getEffectFormat(i));
            style.getThreeDFormat().loadFrom(source.getThreeDFormat(i));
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
