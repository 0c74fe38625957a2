package com.aspose.slides;

public interface IShapeFrame
{
	Object getCenterX();
	Object getCenterY();
	byte getFlipH();
	byte getFlipV();
	float getHeight();
	int getRotation();
	float getWidth();
	float getX();
	float getY();
}
