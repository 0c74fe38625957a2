package com.aspose.slides;

/**
 * A chart component with a float position and size; right and bottom are read-only and have no
 * setters.
 */
public interface ILayoutable extends ISlideComponent, IChartComponent
{
	float getBottom();
	float getHeight();
	void setHeight(float value);
	float getRight();
	float getWidth();
	void setWidth(float value);
	float getX();
	void setX(float value);
	float getY();
	void setY(float value);
}
