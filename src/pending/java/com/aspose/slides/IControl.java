package com.aspose.slides;

public interface IControl
{
	IShapeFrame getFrame();
	void setFrame(IShapeFrame shapeFrame);
	String getName();
	void setName(String value);
	Object getProperties();
	IPictureFillFormat getSubstitutePictureFormat();
}
