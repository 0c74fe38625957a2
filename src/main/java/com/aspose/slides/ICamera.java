/*
 * Camera type, field-of-view angle and zoom; rotation is set from three floats but read back as
 * one array.
 */
package com.aspose.slides;

public interface ICamera
{
	int getCameraType();
	void setCameraType(int value);
	float getFieldOfViewAngle();
	void setFieldOfViewAngle(float value);
	float[] getRotation();
	void setRotation(float latitude, float longitude, float revolution);
	float getZoom();
	void setZoom(float value);
}
