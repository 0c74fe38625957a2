package com.aspose.slides.internal.opc;

/**
 * Image part type for data of no recognised image format.
 */
public class OtherImageContentType extends VmlDrawingPart2
{
	@Override
	public String getContentType()
	{
		return "image/unknown";
	}

	@Override
	public String getExtension()
	{
		return "bin";
	}
}
