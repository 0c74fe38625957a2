/*
 * Wall format with a settable picture type; thickness reads as a float but is set as an int.
 */
package com.aspose.slides;

public interface IChartWall
{
	IFormat getFormat();
	int getPictureType();
	void setPictureType(int value);
	float getThickness();
	void setThickness(int value);
}
