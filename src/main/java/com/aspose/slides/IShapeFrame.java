/*
 * Shape placement: position, size, center, rotation and byte flip codes per axis.
 */
package com.aspose.slides;

public interface IShapeFrame
{
	float getCenterX();
	float getCenterY();
	byte getFlipH();
	byte getFlipV();
	float getHeight();
	float getRotation();
	float getWidth();
	float getX();
	float getY();
}
