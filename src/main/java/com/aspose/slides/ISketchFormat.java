/*
 * Editable sketch style given by one int type code.
 */
package com.aspose.slides;

public interface ISketchFormat
{
	int getSketchType();
	void setSketchType(int value);
}
