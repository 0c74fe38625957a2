/*
 * 3D rotation settings: depth percent, perspective, right-angle axes flag and X and Y rotation.
 */
package com.aspose.slides;

public interface IRotation3D
{
	int getDepthPercents();
	int getPerspective();
	boolean getRightAngleAxes();
	int getRotationX();
	int getRotationY();
}
