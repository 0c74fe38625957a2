package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The master slides of a presentation.
 */
public final class MasterSlideCollection implements PresentationParent, Iterable<IMasterSlide> {
    private final Presentation presentation;
    private final List<IMasterSlide> masters = new List<IMasterSlide>();

    MasterSlideCollection(Presentation presentation) {
        this.presentation = presentation;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return presentation;
    }

    public final int size() {
        return masters.size();
    }

    public final IMasterSlide get_Item(int index) {
        return masters.get_Item(index);
    }

    public final int indexOf(IMasterSlide master) {
        return masters.indexOf(master);
    }

    /**
     * Appends a master made for this collection.
     */
    final void addMasterInternal(IMasterSlide master) {
        masters.addItem(master);
    }

    /**
     * The first master, which new slides and layouts use when no other is given; null when there
     * is none.
     */
    final IMasterSlide getDefaultMaster() {
        return masters.size() > 0 ? masters.get_Item(0) : null;
    }

    @Override
    public final IGenericEnumerator<IMasterSlide> iterator() {
        return masters.iterator();
    }
}
