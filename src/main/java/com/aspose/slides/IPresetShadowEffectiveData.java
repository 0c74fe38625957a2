/*
 * Resolved preset shadow values; direction is int and the preset is a byte here.
 */
package com.aspose.slides;

public interface IPresetShadowEffectiveData
{
	int getDirection();
	double getDistance();
	byte getPreset();
}
