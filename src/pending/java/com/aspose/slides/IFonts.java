package com.aspose.slides;

public interface IFonts
{
	IFontData getComplexScriptFont();
	void setComplexScriptFont(FontData fontData);
	IFontData getEastAsianFont();
	void setEastAsianFont(FontData fontData);
	IFontData getLatinFont();
	void setLatinFont(FontData fontData);
}
