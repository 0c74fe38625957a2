/*
 * Column with a settable width and cells read by index.
 */
package com.aspose.slides;

public interface IColumn
{
	ICell get_Item(int value);
	float getWidth();
	void setWidth(float value);
}
