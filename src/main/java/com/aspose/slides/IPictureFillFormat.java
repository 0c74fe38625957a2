/*
 * Picture fill settings: crop on each side, dpi, an int fill mode code, stretch offsets on each
 * side, and the picture being drawn.
 */
package com.aspose.slides;

public interface IPictureFillFormat extends IFillParamSource
{
	float getCropBottom();
	void setCropBottom(float value);
	float getCropLeft();
	void setCropLeft(float value);
	float getCropRight();
	void setCropRight(float value);
	float getCropTop();
	void setCropTop(float value);
	int getDpi();
	void setDpi(int value);
	ISlidesPicture getPicture();
	int getPictureFillMode();
	void setPictureFillMode(int value);
	/**
	 * Stretch offsets have no counterpart in IPictureFillFormatEffectiveData, which exposes only
	 * crops, dpi, picture and fill mode.
	 */
	float getStretchOffsetBottom();
	void setStretchOffsetBottom(float value);
	float getStretchOffsetLeft();
	void setStretchOffsetLeft(float value);
	float getStretchOffsetRight();
	void setStretchOffsetRight(float value);
	float getStretchOffsetTop();
	void setStretchOffsetTop(float value);
}
