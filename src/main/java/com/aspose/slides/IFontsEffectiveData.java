package com.aspose.slides;

/**
 * Read-only counterpart of IFonts, with the same three font getters.
 */
public interface IFontsEffectiveData
{
	IFontData getComplexScriptFont();
	IFontData getEastAsianFont();
	IFontData getLatinFont();
}
