package com.aspose.slides;

/**
 * Read-only light rig values, with the rotation returned as a float array.
 */
public interface ILightRigEffectiveData
{
	int getDirection();
	int getLightType();
	float[] getRotation();
}
