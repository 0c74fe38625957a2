/*
 * Read-only resolved text run formatting: fonts per script, fill, line and effects, height, bold,
 * italic, underline, strikethrough, caps, spacing, escapement, kerning, language ids, bookmark and
 * hyperlinks.
 */
package com.aspose.slides;

public interface IPortionFormatEffectiveData
{
	String getAlternativeLanguageId();
	String getBookmarkId();
	/**
	 * Four separate font slots cover complex script, East Asian, Latin and symbol text.
	 */
	IFontData getComplexScriptFont();
	IFontData getEastAsianFont();
	IEffectFormatEffectiveData getEffectFormat();
	int getEscapement();
	IFillFormatEffectiveData getFillFormat();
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
	ILineFormatEffectiveData getLineFormat();
	boolean getNormaliseHeight();
	boolean getProofDisabled();
	int getSpacing();
	byte getStrikethroughType();
	IFontData getSymbolFont();
	byte getTextCapType();
	/**
	 * Underline fill and line are resolved apart from the run's own fill and line formats.
	 */
	IFillFormatEffectiveData getUnderlineFillFormat();
	ILineFormatEffectiveData getUnderlineLineFormat();
	boolean isHardUnderlineFill();
	boolean isHardUnderlineLine();
}
