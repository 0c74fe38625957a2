package com.aspose.slides.internal.geometry2;

/**
 * A break run: it ends the line it lands on.
 */
final class CurveCommand extends ParagraphRun {
    public CurveCommand(LayoutSettings settings) {
        super(settings);
    }

    @Override
    public CurveCommand copy() {
        return new CurveCommand(getSettings());
    }
}
