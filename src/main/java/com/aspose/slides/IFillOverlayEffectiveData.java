package com.aspose.slides;

/**
 * Resolved form of IFillOverlay, with a read-only blend code and an effective fill format.
 */
public interface IFillOverlayEffectiveData
{
	int getBlend();
	IFillFormatEffectiveData getFillFormat();
}
