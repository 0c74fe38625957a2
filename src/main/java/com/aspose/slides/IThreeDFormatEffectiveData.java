/*
 * Read-only 3-D data in which contour and extrusion colors are plain java.awt.Color values rather
 * than IColorFormat, and bevels, camera and light rig are effective data types.
 */
package com.aspose.slides;

import java.awt.Color;

public interface IThreeDFormatEffectiveData
{
	IShapeBevelEffectiveData getBevelBottom();
	IShapeBevelEffectiveData getBevelTop();
	ICameraEffectiveData getCamera();
	Color getContourColor();
	double getContourWidth();
	double getDepth();
	Color getExtrusionColor();
	double getExtrusionHeight();
	ILightRigEffectiveData getLightRig();
	int getMaterial();
}
