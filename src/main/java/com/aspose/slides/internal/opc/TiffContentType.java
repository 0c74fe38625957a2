/*
 * Names the content type and four-letter tiff extension of TIFF image parts; VmlDrawingPart2
 * supplies the relationship.
 */
package com.aspose.slides.internal.opc;

/**
 * TIFF image part type.
 */
public class TiffContentType extends VmlDrawingPart2
{
	@Override
	public String getContentType()
	{
		return "image/tiff";
	}

	@Override
	public String getExtension()
	{
		return "tiff";
	}
}
