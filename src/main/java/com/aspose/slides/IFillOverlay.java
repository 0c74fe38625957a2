package com.aspose.slides;

/**
 * A fill overlay effect with a writable int blend code and the fill format it uses.
 */
public interface IFillOverlay
{
	int getBlend();
	void setBlend(int value);
	IFillFormat getFillFormat();
}
