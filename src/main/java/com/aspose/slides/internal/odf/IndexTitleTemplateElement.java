package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * text:index-title-template, the template of an index title. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class IndexTitleTemplateElement extends ElementDataBase
{
	public static abstract class AddHandler extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class IndexTitleSetDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public IndexTitleTemplateElement(XmlReader reader)
	{
		super(reader);
	}

	public IndexTitleTemplateElement()
	{
		super();
	}
}
