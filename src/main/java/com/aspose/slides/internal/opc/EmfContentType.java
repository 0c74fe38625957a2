/*
 * Gives EMF image parts their content type and the matching file extension.
 */
package com.aspose.slides.internal.opc;

/**
 * EMF image part type.
 */
public class EmfContentType extends VmlDrawingPart2
{
	@Override
	public String getContentType()
	{
		return "image/x-emf";
	}

	@Override
	public String getExtension()
	{
		return "emf";
	}
}
