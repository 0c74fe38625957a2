/*
 * Mutable colour, set through java.awt.Color, byte or float RGB channels, hue, saturation and
 * luminance, or preset, scheme and system colour codes. It also has a colour type, a transform
 * list, copyFrom taking another IColorFormat, and toString taking an int format.
 */
package com.aspose.slides;

public interface IColorFormat
{
	void copyFrom(IColorFormat source);
	byte getB();
	void setB(byte value);
	java.awt.Color getColor();
	void setColor(java.awt.Color value);
	IColorOperationCollection getColorTransform();
	int getColorType();
	void setColorType(int value);
	float getFloatB();
	void setFloatB(float value);
	float getFloatG();
	void setFloatG(float value);
	float getFloatR();
	void setFloatR(float value);
	byte getG();
	void setG(byte value);
	float getHue();
	void setHue(float value);
	float getLuminance();
	void setLuminance(float value);
	int getPresetColor();
	void setPresetColor(int value);
	byte getR();
	void setR(byte value);
	float getSaturation();
	void setSaturation(float value);
	int getSchemeColor();
	void setSchemeColor(int value);
	int getSystemColor();
	void setSystemColor(int value);
	String toString(int format);
}
