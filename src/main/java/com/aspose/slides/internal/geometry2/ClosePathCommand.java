package com.aspose.slides.internal.geometry2;

/**
 * A field run; only its settings are read during layout.
 */
final class ClosePathCommand extends ParagraphRun {
    public ClosePathCommand(LayoutSettings settings) {
        super(settings);
    }

    @Override
    public ClosePathCommand copy() {
        return new ClosePathCommand(getSettings());
    }
}
