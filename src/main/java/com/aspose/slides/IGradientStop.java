package com.aspose.slides;

/**
 * One gradient stop: a color format and a float position that can be changed.
 */
public interface IGradientStop
{
	IColorFormat getColor();
	float getPosition();
	void setPosition(float value);
}
