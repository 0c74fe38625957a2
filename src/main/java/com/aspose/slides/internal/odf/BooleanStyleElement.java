package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * number:boolean-style, a data style for boolean values. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class BooleanStyleElement extends ElementDataBase
{
	public BooleanStyleElement(XmlReader reader)
	{
		super(reader);
	}

	public BooleanStyleElement()
	{
		super();
	}
}
