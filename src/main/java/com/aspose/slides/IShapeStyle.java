/*
 * Style references for a shape: color formats for effect, fill, font and line, plus style indexes
 * and a font collection index.
 */
package com.aspose.slides;

public interface IShapeStyle
{
	IColorFormat getEffectColor();
	int getEffectStyleIndex();
	void setEffectStyleIndex(int value);
	IColorFormat getFillColor();
	/**
	 * The fill style index is set as a short and the font collection index as a byte, so values
	 * must fit those types, while getFontCollectionIndex returns int.
	 */
	void setFillStyleIndex(short value);
	int getFontCollectionIndex();
	void setFontCollectionIndex(byte value);
	IColorFormat getFontColor();
	IColorFormat getLineColor();
	int getLineStyleIndex();
	void setLineStyleIndex(int value);
}
