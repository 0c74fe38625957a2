/*
 * Colour behavior with by, from and to colours and a settable colour space; direction reads as an
 * int but is set from a byte.
 */
package com.aspose.slides;

public interface IColorEffect extends IBehavior
{
	ColorOffset getBy();
	byte getColorSpace();
	void setColorSpace(byte value);
	int getDirection();
	void setDirection(byte value);
	IColorFormat getFrom();
	IColorFormat getTo();
}
