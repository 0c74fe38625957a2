package com.aspose.slides;

/**
 * An extra colour scheme of a binary presentation: eight colours held in a theme colour scheme,
 * placed by a colour mapping (see ExtraColorSchemeHelper).
 */
final class ExtraColorScheme implements PresentationParent {
    private final PresentationParent parent;
    private final ColorScheme colorScheme;
    private final ColorMapping colorMapping;

    ExtraColorScheme(PresentationParent parent) {
        this.parent = parent;
        this.colorScheme = new ColorScheme(this);
        this.colorMapping = new ColorMapping(this);
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return parent;
    }

    final IColorScheme getColorScheme() {
        return colorScheme;
    }

    final ColorMapping getColorMapping() {
        return colorMapping;
    }
}
