/*
 * Read-only resolved picture fill: crops, dpi, fill mode and effective picture data.
 */
package com.aspose.slides;

public interface IPictureFillFormatEffectiveData extends IFillParamSource
{
	float getCropBottom();
	float getCropLeft();
	float getCropRight();
	float getCropTop();
	int getDpi();
	IPictureEffectiveData getPicture();
	int getPictureFillMode();
}
