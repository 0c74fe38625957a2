package com.aspose.slides.internal.opc;

/**
 * Main part of a template (.potx).
 */
public class TemplateMainPart extends LayoutPart
{
	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.presentationml.template.main+xml";
	}
}
