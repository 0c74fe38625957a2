package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.Document;

/**
 * A type selector such as "p", or the universal selector "*", which matches every element. Names
 * are compared without regard to case, as HTML element names are.
 */
public class TypeSelector extends SeriesGroupElement {
    private final String name;

    public TypeSelector(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public String toCssString() {
        return this.name;
    }

    @Override
    public boolean matches(Document element, String pseudoElement) {
        return "*".equals(this.name) || this.name.equalsIgnoreCase(element.getLocalName());
    }

    /**
     * 1 for a type selector, 0 for the universal selector.
     */
    @Override
    public int getSpecificity() {
        return "*".equals(this.name) ? 0 : 1;
    }
}
