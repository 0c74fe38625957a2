package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * text:insertion, a tracked insertion of a changed region. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class InsertionElement extends ElementDataBase
{
	public InsertionElement(XmlReader reader)
	{
		super(reader);
	}

	public InsertionElement()
	{
		super();
	}
}
