package com.aspose.slides.internal.geometry2;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentException;

/**
 * Builds the layout of a paragraph's bullet from its source: a number bullet becomes a
 * NumberingLayout and a text bullet a StringLayout.
 */
final class LayoutFactory {
    private static final LayoutFactory instance = new LayoutFactory();

    private LayoutFactory() {
    }

    public static LayoutFactory getInstance() {
        return instance;
    }

    /**
     * The font, size and color kinds are applied to settingsBase as ContentLayout describes. Any
     * source other than the two bullet kinds throws ArgumentException.
     */
    public ContentLayout createLayout(LayoutSource spec, SourceKind source, LengthKind height, FontKind brush,
                                      LayoutSettings settingsBase, SizeD outline) {
        if (spec == null)
            throw new ArgumentNullException("spec");
        if (spec instanceof SeriesFormat)
            return new NumberingLayout((SeriesFormat) spec, source, height, brush, settingsBase, outline);
        if (spec instanceof FontOptions)
            return new StringLayout((FontOptions) spec, source, height, brush, settingsBase, outline);
        throw new ArgumentException("Unknown bullet source kind.", "spec");
    }
}
