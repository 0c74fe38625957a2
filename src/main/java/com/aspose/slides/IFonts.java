package com.aspose.slides;

/**
 * A mutable set of three fonts, one each for complex script, East Asian and Latin text, each with
 * a getter and a setter.
 */
public interface IFonts
{
	IFontData getComplexScriptFont();
	void setComplexScriptFont(IFontData fontData);
	IFontData getEastAsianFont();
	void setEastAsianFont(IFontData fontData);
	IFontData getLatinFont();
	void setLatinFont(IFontData fontData);
}
