package com.aspose.slides;

/**
 * The Latin, East Asian and complex script fonts of a theme font collection (major or minor),
 * with the per-script font substitutions read from the file.
 */
final class Fonts implements IFonts, IFontsEffectiveData, PresentationParent {
    private final PresentationParent parent;
    private IFontData latinFont;
    private IFontData eastAsianFont;
    private IFontData complexScriptFont;
    private final FontSubstitutionTable fontSubstitutions = new FontSubstitutionTable();

    Fonts(PresentationParent parent) {
        this.parent = parent;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return parent;
    }

    @Override
    public final IFontData getLatinFont() {
        return latinFont;
    }

    @Override
    public final void setLatinFont(IFontData value) {
        latinFont = value;
    }

    @Override
    public final IFontData getEastAsianFont() {
        return eastAsianFont;
    }

    @Override
    public final void setEastAsianFont(IFontData value) {
        eastAsianFont = value;
    }

    @Override
    public final IFontData getComplexScriptFont() {
        return complexScriptFont;
    }

    @Override
    public final void setComplexScriptFont(IFontData value) {
        complexScriptFont = value;
    }

    final FontSubstitutionTable getFontSubstitutions() {
        return fontSubstitutions;
    }

    final void copyFrom(IFontsEffectiveData source) {
        latinFont = source.getLatinFont();
        eastAsianFont = source.getEastAsianFont();
        complexScriptFont = source.getComplexScriptFont();
        if (source instanceof Fonts) {
            fontSubstitutions.copyFrom(((Fonts) source).fontSubstitutions);
        }
    }

    /**
     * Combines the three font names into one value for scheme hashes.
     */
    final int getHash() {
        int hash = latinFont != null ? latinFont.getFontName().hashCode() : 0;
        hash = hash * 31 + (eastAsianFont != null ? eastAsianFont.getFontName().hashCode() : 0);
        return hash * 31 + (complexScriptFont != null ? complexScriptFont.getFontName().hashCode() : 0);
    }
}
