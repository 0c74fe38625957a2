package com.aspose.slides;

public interface ICommonSlideViewProperties
{
	Object getScale();
	void setScale(int value);
	boolean getVariableScale();
	void setVariableScale(boolean value);
}
