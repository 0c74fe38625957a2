package com.aspose.slides.internal.opc;

/**
 * Main part of a macro-enabled template (.potm).
 */
public class MacroTemplateMainPart extends LayoutPart
{
	@Override
	public String getContentType()
	{
		return "application/vnd.ms-powerpoint.template.macroEnabled.main+xml";
	}
}
