package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * text:index-body, the generated content of an index. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class IndexBody extends ElementDataBase
{
	public IndexBody(XmlReader reader)
	{
		super(reader);
	}

	public IndexBody()
	{
		super();
	}
}
