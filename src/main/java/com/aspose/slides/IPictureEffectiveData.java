/*
 * Resolved picture data: its image, its image transform collection and a long-form link path.
 */
package com.aspose.slides;

public interface IPictureEffectiveData
{
	IPPImage getImage();
	IImageTransformOCollectionEffectiveData getImageTransform();
	String getLinkPathLong();
}
