/*
 * Keeps the slides that addSlide receives for one section, in the order of those calls; nothing
 * here removes a slide.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import java.util.Iterator;

/**
 * The slides of one section, in presentation order.
 */
final class SectionSlideCollection implements ISectionSlideCollection {
    private final ISection section;
    private final List<ISlide> slides = new List<ISlide>();

    SectionSlideCollection(ISection section) {
        this.section = section;
    }

    final ISection getSection() {
        return section;
    }

    /**
     * Appends with no null or duplicate check, so the caller's order of calls fixes the
     * presentation order.
     */
    final void addSlide(ISlide slide) {
        slides.addItem(slide);
    }

    final int size() {
        return slides.size();
    }

    @Override
    public final Iterator iterator() {
        return slides.iterator();
    }
}
