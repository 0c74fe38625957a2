/*
 * Geometry shape that adds a text frame, a lock object and a settable background-fill flag.
 */
package com.aspose.slides;

public interface IAutoShape extends IGeometryShape
{
	ITextFrame addTextFrame(String value);
	Object getAutoShapeLock();
	ITextFrame getTextFrame();
	boolean getUseBackgroundFill();
	void setUseBackgroundFill(boolean value);
}
