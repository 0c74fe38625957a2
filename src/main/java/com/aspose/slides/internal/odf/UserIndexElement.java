package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * text:user-index, a user-defined index. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class UserIndexElement extends ElementDataBase
{
	public UserIndexElement(XmlReader reader)
	{
		super(reader);
	}

	public UserIndexElement()
	{
		super();
	}
}
