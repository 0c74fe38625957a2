package com.aspose.slides.internal.opc;

/**
 * Main part of a slide show (.ppsx).
 */
public class SlideShowMainPart extends LayoutPart
{
	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.presentationml.slideshow.main+xml";
	}
}
