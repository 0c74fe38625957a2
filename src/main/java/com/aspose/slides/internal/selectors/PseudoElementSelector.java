package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.Document;

/**
 * A pseudo-element such as "::before": it matches only when the style of that pseudo-element of
 * the element is asked for.
 */
public class PseudoElementSelector extends SeriesGroupElement {
    private final String name;

    public PseudoElementSelector(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public String toCssString() {
        return "::" + this.name;
    }

    @Override
    public boolean matches(Document element, String pseudoElement) {
        return this.name.equals(pseudoElement);
    }

    @Override
    public int getSpecificity() {
        return 1;
    }

    @Override
    public boolean isPseudoElement() {
        return true;
    }
}
