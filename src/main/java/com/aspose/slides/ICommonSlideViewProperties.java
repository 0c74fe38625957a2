/*
 * Slide view scale as an int and a variable-scale flag, both settable.
 */
package com.aspose.slides;

public interface ICommonSlideViewProperties
{
	int getScale();
	void setScale(int value);
	boolean getVariableScale();
	void setVariableScale(boolean value);
}
