package com.aspose.slides;

/**
 * The four fonts of a portion format (Latin, East Asian, complex script, symbol) as the ids of
 * their entries in the format's font table. An empty id means the format sets no such font.
 */
final class PortionFontIds
{
    private final com.aspose.slides.ms.System.Nullable<Integer> latinFont;
    private final com.aspose.slides.ms.System.Nullable<Integer> eastAsianFont;
    private final com.aspose.slides.ms.System.Nullable<Integer> complexScriptFont;
    private final com.aspose.slides.ms.System.Nullable<Integer> symbolFont;

    PortionFontIds(com.aspose.slides.ms.System.Nullable<Integer> latinFont,
            com.aspose.slides.ms.System.Nullable<Integer> eastAsianFont,
            com.aspose.slides.ms.System.Nullable<Integer> complexScriptFont,
            com.aspose.slides.ms.System.Nullable<Integer> symbolFont)
    {
        this.latinFont = latinFont;
        this.eastAsianFont = eastAsianFont;
        this.complexScriptFont = complexScriptFont;
        this.symbolFont = symbolFont;
    }

    final com.aspose.slides.ms.System.Nullable<Integer> getLatinFont()
    {
        return latinFont;
    }

    final com.aspose.slides.ms.System.Nullable<Integer> getEastAsianFont()
    {
        return eastAsianFont;
    }

    final com.aspose.slides.ms.System.Nullable<Integer> getComplexScriptFont()
    {
        return complexScriptFont;
    }

    final com.aspose.slides.ms.System.Nullable<Integer> getSymbolFont()
    {
        return symbolFont;
    }
}
