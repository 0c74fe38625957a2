package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * text:index-title, the title section of an index. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class IndexTitleElement extends ElementDataBase
{
	public IndexTitleElement(XmlReader reader)
	{
		super(reader);
	}

	public IndexTitleElement()
	{
		super();
	}
}
