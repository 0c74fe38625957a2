/*
 * Presentation component holding a replaceable image, its transform operations and a long-form
 * link path.
 */
package com.aspose.slides;

public interface ISlidesPicture extends IPresentationComponent
{
	IPPImage getImage();
	void setImage(IPPImage pPImage);
	IImageTransformOperationCollection getImageTransform();
	String getLinkPathLong();
}
