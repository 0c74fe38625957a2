package com.aspose.slides;

public interface IGradientStop
{
	boolean equals(Object value);
	IColorFormat getColor();
	float getPosition();
	void setPosition(float value);
}
