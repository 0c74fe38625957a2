package com.aspose.slides.internal.geometry2;

/**
 * The source of a paragraph's bullet: an automatic number or a literal text. A bullet layout
 * reads its content from it.
 */
public abstract class LayoutSource {
    /**
     * The bullet to lay out when no counter applies: a copy of this source.
     */
    public LayoutSource getDefaultSpec() {
        return copy();
    }

    public abstract LayoutSource copy();
}
