/*
 * Read-only camera values that match ICamera's getters, with no setters.
 */
package com.aspose.slides;

public interface ICameraEffectiveData
{
	int getCameraType();
	float getFieldOfViewAngle();
	float[] getRotation();
	float getZoom();
}
