package com.aspose.slides.internal.selectors;

/**
 * A pseudo-class such as ":first-of-type"; subclasses test the element. It weighs as much as an
 * attribute or class selector.
 */
public abstract class PseudoClassSelector extends SeriesGroupElement {
    private final String name;

    protected PseudoClassSelector(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public int getSpecificity() {
        return 10;
    }

    @Override
    public String toCssString() {
        return ":" + this.name;
    }
}
