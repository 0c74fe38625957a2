package com.aspose.slides.internal.opc;

/**
 * Main part of a macro-enabled slide show (.ppsm).
 */
public class MacroSlideShowMainPart extends LayoutPart
{
	@Override
	public String getContentType()
	{
		return "application/vnd.ms-powerpoint.slideshow.macroEnabled.main+xml";
	}
}
