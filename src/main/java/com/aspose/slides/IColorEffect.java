package com.aspose.slides;

public interface IColorEffect
{
	String getBy();
	byte getColorSpace();
	void setColorSpace(byte value);
	int getDirection();
	void setDirection(byte value);
	IColorFormat getFrom();
	IColorFormat getTo();
}
