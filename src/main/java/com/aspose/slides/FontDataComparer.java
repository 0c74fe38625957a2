package com.aspose.slides;

import com.aspose.slides.ms.System.StringHelper;

/**
 * Compares fonts by their font name, ordinally; the name is all that IFontData exposes.
 */
class FontDataComparer extends EqualityComparerBase<IFontData, FontDataComparer> {
    public static final FontDataComparer instance = new FontDataComparer();

    @Override
    protected boolean areEqual(IFontData x, IFontData y) {
        return StringHelper.equalsOrdinal(x.getFontName(), y.getFontName());
    }

    @Override
    protected int computeHash(IFontData value) {
        return hashOrZero(value.getFontName());
    }
}
