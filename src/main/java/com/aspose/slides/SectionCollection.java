package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The sections of a presentation, in order. Each section starts at a slide and runs to the start
 * slide of the next section.
 */
public final class SectionCollection implements PresentationParent, Iterable<ISection> {
    private final Presentation presentation;
    private final List<ISection> sections = new List<ISection>();

    SectionCollection(Presentation presentation) {
        this.presentation = presentation;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return presentation;
    }

    public final int size() {
        return sections.size();
    }

    public final ISection get_Item(int index) {
        return sections.get_Item(index);
    }

    public final int indexOf(ISection section) {
        return sections.indexOf(section);
    }

    /**
     * Adds a section read from a file, starting at the given slide (null for an empty section).
     */
    public final ISection appendLoadedSection(String name, ISlide startSlide) {
        Section section = new Section(name, this, startSlide);
        sections.addItem(section);
        return section;
    }

    @Override
    public final IGenericEnumerator<ISection> iterator() {
        return sections.iterator();
    }
}
