package com.aspose.slides;

public interface IPortionFormatEffectiveData
{
	String getAlternativeLanguageId();
	String getBookmarkId();
	IFontData getComplexScriptFont();
	IFontData getEastAsianFont();
	IEffectFormat getEffectFormat();
	int getEscapement();
	IFillFormat getFillFormat();
	boolean getFontBold();
	float getFontHeight();
	boolean getFontItalic();
	byte getFontUnderline();
	IHyperlink getHyperlinkClick();
	IHyperlink getHyperlinkMouseOver();
	float getKerningMinimalSize();
	boolean getKumimoji();
	String getLanguageId();
	IFontData getLatinFont();
	ILineFormat getLineFormat();
	boolean getNormaliseHeight();
	boolean getProofDisabled();
	int getSpacing();
	byte getStrikethroughType();
	IFontData getSymbolFont();
	byte getTextCapType();
	IFillFormat getUnderlineFillFormat();
	ILineFormat getUnderlineLineFormat();
	boolean isHardUnderlineFill();
	boolean isHardUnderlineLine();
}
