package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * text:bibliography, a bibliography index. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class OdfBibliographySource extends ElementDataBase
{
	public OdfBibliographySource(XmlReader reader)
	{
		super(reader);
	}

	public OdfBibliographySource()
	{
		super();
	}
}
