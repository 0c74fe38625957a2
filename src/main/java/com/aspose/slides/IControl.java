/*
 * A slide component for an embedded control, with a frame, a name, properties typed as a plain
 * Object, and a substitute picture fill format.
 */
package com.aspose.slides;

public interface IControl extends ISlideComponent
{
	IShapeFrame getFrame();
	void setFrame(IShapeFrame shapeFrame);
	String getName();
	void setName(String value);
	Object getProperties();
	IPictureFillFormat getSubstitutePictureFormat();
}
