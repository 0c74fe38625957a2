package com.aspose.slides;

public interface IPictureFrame extends IShape
{
	IPictureFillFormat getPictureFormat();
	Object getPictureFrameLock();
	IShapeStyle getShapeStyle();
}
