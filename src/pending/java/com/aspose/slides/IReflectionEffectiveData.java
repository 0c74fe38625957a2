package com.aspose.slides;

public interface IReflectionEffectiveData
{
	double getBlurRadius();
	int getDirection();
	double getDistance();
	Object getEndPosAlpha();
	Object getEndReflectionOpacity();
	Object getFadeDirection();
	byte getRectangleAlign();
	boolean getRotateShadowWithShape();
	int getScaleHorizontal();
	int getScaleVertical();
	double getSkewHorizontal();
	double getSkewVertical();
	Object getStartPosAlpha();
	Object getStartReflectionOpacity();
}
