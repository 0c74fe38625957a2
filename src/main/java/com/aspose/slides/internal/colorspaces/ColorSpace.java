package com.aspose.slides.internal.colorspaces;

import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfNode;
import com.aspose.slides.internal.pdf.PdfObject;

/**
 Abstract PDF color space: a family name and the number of components a color in it takes.
*/
public abstract class ColorSpace implements PdfNode
{
	/**
	 Gets the family name of the color space, as written in PDF.
	*/
	public abstract String getName();

	/**
	 Gets the number of color components required by the color space.
	*/
	public abstract int getNumComponents();

	/**
	 The PDF object that names this color space: its family name, or the array for array spaces.
	*/
	@Override
	public PdfObject getDictionary()
	{
		return PdfName.fromString(getName());
	}
}
