/*
 * Editable bullet settings covering type, char, font, height, numbering, picture and colour. The
 * hard-colour and hard-font flags are bytes, read through isBulletHardColor and isBulletHardFont
 * and written through the setBulletHard setters, and getEffective returns the resolved view.
 */
package com.aspose.slides;

public interface IBulletFormat
{
	void applyDefaultParagraphIndentsShifts();
	void setBulletHardColor(byte value);
	void setBulletHardFont(byte value);
	char getChar();
	void setChar(char value);
	IColorFormat getColor();
	IBulletFormatEffectiveData getEffective();
	IFontData getFont();
	void setFont(IFontData value);
	float getHeight();
	void setHeight(float value);
	short getNumberedBulletStartWith();
	void setNumberedBulletStartWith(short value);
	byte getNumberedBulletStyle();
	void setNumberedBulletStyle(byte value);
	ISlidesPicture getPicture();
	byte getType();
	void setType(byte value);
	byte isBulletHardColor();
	byte isBulletHardFont();
}
