package com.aspose.slides;

public interface IBulletSource
{
	boolean applyIfChanged(Object value, boolean value1);
	void copyFrom(IBulletSource bulletSource);
	IBulletSource createDefaultSource();
	char getChar();
	IFillFormat getFillFormat();
	IFontData getFont();
	String getFontName();
	short getNumberedBulletStartWith();
	byte getNumberedBulletStyle();
	boolean isBulletHardColor();
	boolean isBulletHardFont();
	boolean isEqualTo(IBulletSource bulletSource);
	void loadFrom(Object value);
	void reset();
	void resolveFontDatas(IBaseSlide baseSlide);
	void resolveStyledColors(IBaseSlide baseSlide, FormatColorPair formatColorPair);
}
