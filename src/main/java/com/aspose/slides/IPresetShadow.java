/*
 * Preset shadow with an int preset code, a direction, a distance and a shadow color format.
 */
package com.aspose.slides;

public interface IPresetShadow
{
	float getDirection();
	void setDirection(float value);
	double getDistance();
	void setDistance(double value);
	int getPreset();
	void setPreset(int value);
	IColorFormat getShadowColor();
}
