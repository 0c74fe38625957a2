/*
 * Slide-component background with effect, fill and style colour formats, a resolved effective
 * view, and a settable style index and byte type.
 */
package com.aspose.slides;

public interface IBackground extends ISlideComponent
{
	IEffectFormat getEffectFormat();
	IBackgroundEffectiveData getEffective();
	IFillFormat getFillFormat();
	IColorFormat getStyleColor();
	int getStyleIndex();
	void setStyleIndex(int value);
	byte getType();
	void setType(byte value);
}
