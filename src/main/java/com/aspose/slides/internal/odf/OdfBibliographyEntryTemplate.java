package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * text:bibliography-entry-template, the entry template of one bibliography type. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class OdfBibliographyEntryTemplate extends ElementDataBase
{
	public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public OdfBibliographyEntryTemplate(XmlReader reader)
	{
		super(reader);
	}

	public OdfBibliographyEntryTemplate()
	{
		super();
	}
}
