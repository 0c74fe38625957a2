package com.aspose.slides;

/**
 * Changes the hue, saturation and luminance of the colours of an image.
 */
public interface IHSL extends IImageTransformOperation
{
	/**
	 * The resolved values of the effect.
	 */
	IHSLEffectiveData getEffective();
}
