package com.aspose.slides.internal.opc;

/**
 * The type given to a loaded part whose content type the package does not know, so that no part
 * is left without one.
 */
public class PlaceholderPart extends ContentTypeBase
{
	@Override
	public String getContentType()
	{
		return "application/unknown";
	}
}
