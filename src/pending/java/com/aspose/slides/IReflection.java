package com.aspose.slides;

public interface IReflection
{
	double getBlurRadius();
	int getDirection();
	double getDistance();
	Object getEndPosAlpha();
	Object getEndReflectionOpacity();
	Object getFadeDirection();
	byte getRectangleAlign();
	boolean getRotateShadowWithShape();
	double getScaleHorizontal();
	double getScaleVertical();
	double getSkewHorizontal();
	double getSkewVertical();
	Object getStartPosAlpha();
	Object getStartReflectionOpacity();
}
