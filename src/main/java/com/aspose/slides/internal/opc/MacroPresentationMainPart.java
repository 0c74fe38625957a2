package com.aspose.slides.internal.opc;

/**
 * Main part of a macro-enabled presentation (.pptm).
 */
public class MacroPresentationMainPart extends LayoutPart
{
	@Override
	public String getContentType()
	{
		return "application/vnd.ms-powerpoint.presentation.macroEnabled.main+xml";
	}
}
