package com.aspose.slides;

/**
 * A 3-D light rig with direction and type codes, and a rotation set from three angles but read
 * back as a float array.
 */
public interface ILightRig
{
	int getDirection();
	void setDirection(int value);
	int getLightType();
	void setLightType(int value);
	float[] getRotation();
	void setRotation(float latitude, float longitude, float revolution);
}
