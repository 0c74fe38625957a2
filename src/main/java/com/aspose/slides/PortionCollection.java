/*
 * Keeps the ordered portions of one paragraph and keeps each portion's parent link in step with
 * membership. Adding or inserting a portion sets its parent collection to this one, and every
 * removal path clears it, so a portion's getParagraph reaches this paragraph only while it is
 * listed here. Every portion passed in must be a Portion, because each path casts it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The portions of one paragraph. A portion added here has this collection as its parent.
 */
public final class PortionCollection implements IPortionCollection, PresentationParent {
    private final Paragraph paragraph;
    private final List<IPortion> portions = new List<IPortion>();

    PortionCollection(Paragraph paragraph) {
        this.paragraph = paragraph;
    }

    final Paragraph getParagraph() {
        return paragraph;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return paragraph;
    }

    @Override
    public final int getCount() {
        return portions.size();
    }

    @Override
    public final IPortion get_Item(int index) {
        return portions.get_Item(index);
    }

    /**
     * The parent is set before the portion enters the list, so the portion knows its paragraph as
     * soon as it is listed.
     */
    @Override
    public final void add(IPortion portion) {
        ((Portion) portion).setParentCollection(this);
        portions.addItem(portion);
    }

    /**
     * Adds a new empty portion at the end and returns it.
     */
    final Portion addNew() {
        Portion portion = new Portion();
        add(portion);
        return portion;
    }

    @Override
    public final void insert(int index, IPortion portion) {
        ((Portion) portion).setParentCollection(this);
        portions.insertItem(index, portion);
    }

    @Override
    public final int indexOf(IPortion portion) {
        return portions.indexOf(portion);
    }

    @Override
    public final void remove(IPortion portion) {
        // Only a portion that was actually listed here loses its parent; a portion from another
        // collection keeps its own.
        if (portions.removeItem(portion)) {
            ((Portion) portion).setParentCollection(null);
        }
    }

    @Override
    public final void removeAt(double index) {
        // The index is cut toward zero, so 1.9 removes the portion at 1.
        int i = (int) index;
        Portion portion = (Portion) portions.get_Item(i);
        portions.removeAt(i);
        portion.setParentCollection(null);
    }

    /**
     * Removes the last portion; an empty collection stays as it is.
     */
    final void removeLast() {
        if (portions.size() > 0) {
            removeAt(portions.size() - 1);
        }
    }

    @Override
    public final void clear() {
        // Parents are reset before the list is emptied, because afterwards the portions can no
        // longer be reached from here.
        for (int i = 0; i < portions.size(); i++) {
            ((Portion) portions.get_Item(i)).setParentCollection(null);
        }
        portions.clear();
    }

    @Override
    public final IGenericEnumerator<IPortion> iterator() {
        return portions.iterator();
    }
}
