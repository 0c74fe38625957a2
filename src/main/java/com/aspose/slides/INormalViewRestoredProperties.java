package com.aspose.slides;

public interface INormalViewRestoredProperties
{
	boolean getAutoAdjust();
	void setAutoAdjust(boolean value);
	int getDimensionSize();
	void setDimensionSize(int value);
}
