/*
 * Editable bevel with an int type code and double height and width.
 */
package com.aspose.slides;

public interface IShapeBevel
{
	int getBevelType();
	void setBevelType(int value);
	double getHeight();
	void setHeight(double value);
	double getWidth();
	void setWidth(double value);
}
