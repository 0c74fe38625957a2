/*
 * Slide size with an int type code, set either from an object or from two floats, each with a
 * trailing int.
 */
package com.aspose.slides;

public interface ISlideSize
{
	void setSize(Object value, int value1);
	void setSize(float value, float value1, int value2);
	int getType();
}
