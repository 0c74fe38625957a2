/*
 * Editable paragraph formatting: alignment, bullet, default portion format, tab size and tabs,
 * depth, indent, margins, spacing before, after and within, line-break and punctuation settings,
 * right-to-left, and a resolved effective view.
 */
package com.aspose.slides;

public interface IParagraphFormat
{
	int getAlignment();
	void setAlignment(int value);
	IBulletFormat getBullet();
	IPortionFormat getDefaultPortionFormat();
	float getDefaultTabSize();
	void setDefaultTabSize(float value);
	short getDepth();
	void setDepth(short value);
	/**
	 * Line-break, hanging punctuation and right-to-left settings are byte values rather than
	 * booleans.
	 */
	byte getEastAsianLineBreak();
	void setEastAsianLineBreak(byte value);
	/**
	 * Resolved values come from IParagraphFormatEffectiveData, which exposes only a subset of
	 * these properties.
	 */
	IParagraphFormatEffectiveData getEffective();
	int getFontAlignment();
	void setFontAlignment(int value);
	byte getHangingPunctuation();
	void setHangingPunctuation(byte value);
	float getIndent();
	void setIndent(float value);
	byte getLatinLineBreak();
	void setLatinLineBreak(byte value);
	float getMarginLeft();
	void setMarginLeft(float value);
	float getMarginRight();
	void setMarginRight(float value);
	byte getRightToLeft();
	void setRightToLeft(byte value);
	float getSpaceAfter();
	void setSpaceAfter(float value);
	float getSpaceBefore();
	void setSpaceBefore(float value);
	float getSpaceWithin();
	void setSpaceWithin(float value);
	ITabCollection getTabs();
}
