/*
 * Read-only view of a paragraph's resolved bullet; IBulletSource implements it by merging bullet
 * formats level by level.
 */
package com.aspose.slides;

public interface IBulletFormatEffectiveData
{
	char getChar();
	IFillFormatEffectiveData getFillFormat();
	IFontData getFont();
	double getHeight();
	short getNumberedBulletStartWith();
	byte getNumberedBulletStyle();
	int getType();
	boolean isBulletHardColor();
	boolean isBulletHardFont();
}
