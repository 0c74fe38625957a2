package com.aspose.slides.internal.colorspaces;

/**
 Abstract PDF color space: a family name and the number of components a color in it takes.
*/
public abstract class ColorSpace
{
	/**
	 Gets the family name of the color space, as written in PDF.
	*/
	public abstract String getName();

	/**
	 Gets the number of color components required by the color space.
	*/
	public abstract int getNumComponents();
}
