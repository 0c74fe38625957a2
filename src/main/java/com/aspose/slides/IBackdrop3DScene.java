/*
 * Holds three float-array vectors, each read and replaced through a getter and setter pair.
 */
package com.aspose.slides;

public interface IBackdrop3DScene
{
	float[] getAnchorPoint();
	void setAnchorPoint(float[] value);
	float[] getNormalVector();
	void setNormalVector(float[] value);
	float[] getUpVector();
	void setUpVector(float[] value);
}
