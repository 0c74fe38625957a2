/*
 * Shape displaying a picture, with its picture fill format, frame lock and shape style.
 */
package com.aspose.slides;

public interface IPictureFrame extends IShape
{
	IPictureFillFormat getPictureFormat();
	PictureFrameLock getPictureFrameLock();
	IShapeStyle getShapeStyle();
}
