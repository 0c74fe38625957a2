package com.aspose.slides.internal.opc;

/**
 * Main part of a presentation (.pptx).
 */
public class PresentationMainPart extends LayoutPart
{
	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml";
	}
}
