package com.aspose.slides;

public interface IChartParagraphFormat
{
	int getAlignment();
	void setAlignment(int value);
	double getDefaultTabSize();
	void setDefaultTabSize(double value);
	byte getEastAsianLineBreak();
	void setEastAsianLineBreak(byte value);
	int getFontAlignment();
	void setFontAlignment(int value);
	byte getHangingPunctuation();
	void setHangingPunctuation(byte value);
	double getIndent();
	void setIndent(double value);
	byte getLatinLineBreak();
	void setLatinLineBreak(byte value);
	double getMarginLeft();
	void setMarginLeft(double value);
	double getMarginRight();
	void setMarginRight(double value);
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
