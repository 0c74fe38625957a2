package com.aspose.slides;

/**
 * The properties of a run of math text: its font style, coded as MathematicalText.getFontStyleCode
 * gives it (0 no format, 1 neither bold nor italic, 2 bold, 3 italic, 4 both).
 */
final class MathTextProperties
{
    private int fontStyle;

    final int getFontStyle()
    {
        return fontStyle;
    }

    final void setFontStyle(int value)
    {
        fontStyle = value;
    }

    /**
     * Whether nothing differs from a plain run: no format, or neither bold nor italic.
     */
    final boolean isDefault()
    {
        return fontStyle == 0 || fontStyle == 1;
    }
}
