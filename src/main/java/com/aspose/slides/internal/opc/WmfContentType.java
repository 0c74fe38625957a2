/*
 * Names the content type and file extension of WMF image parts; VmlDrawingPart2 supplies their
 * image relationship.
 */
package com.aspose.slides.internal.opc;

/**
 * WMF image part type.
 */
public class WmfContentType extends VmlDrawingPart2
{
	@Override
	public String getContentType()
	{
		return "image/x-wmf";
	}

	@Override
	public String getExtension()
	{
		return "wmf";
	}
}
