package com.aspose.slides;

public interface IBulletFormatEffectiveData
{
	char getChar();
	IFillFormat getFillFormat();
	IFontData getFont();
	double getHeight();
	short getNumberedBulletStartWith();
	byte getNumberedBulletStyle();
	int getType();
	boolean isBulletHardColor();
	boolean isBulletHardFont();
}
