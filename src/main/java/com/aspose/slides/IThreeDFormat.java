/*
 * 3-D shape settings. Bevels, camera, light rig and colors come back as objects to edit, while
 * contour width, depth, extrusion height and the int material are set directly; getEffective gives
 * the read-only view.
 */
package com.aspose.slides;

public interface IThreeDFormat
{
	IShapeBevel getBevelBottom();
	IShapeBevel getBevelTop();
	ICamera getCamera();
	IColorFormat getContourColor();
	double getContourWidth();
	void setContourWidth(double value);
	double getDepth();
	void setDepth(double value);
	IThreeDFormatEffectiveData getEffective();
	IColorFormat getExtrusionColor();
	double getExtrusionHeight();
	void setExtrusionHeight(double value);
	ILightRig getLightRig();
	int getMaterial();
	void setMaterial(int value);
}
