package com.aspose.slides.internal.geometry2;

/**
 * One run of a text paragraph with its text settings; paragraphs keep their own copies.
 */
abstract class ParagraphRun {
    private final LayoutSettings settings;

    protected ParagraphRun(LayoutSettings settings) {
        // Stores a copy, so later edits to the caller's settings don't reach the run.
        this.settings = (null != settings ? settings.copy() : null);
    }

    public LayoutSettings getSettings() {
        return settings;
    }

    public abstract ParagraphRun copy();
}
