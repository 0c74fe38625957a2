package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * text:bibliography-configuration, the bibliography settings of a document. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class OdfBibliographyConfiguration extends ElementDataBase
{
	public OdfBibliographyConfiguration(XmlReader reader)
	{
		super(reader);
	}

	public OdfBibliographyConfiguration()
	{
		super();
	}
}
