package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * a:cell3D, the 3-D settings of a table cell. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class Cell3DElement extends ElementDataBase
{
	public Cell3DElement(XmlReader reader)
	{
		super(reader);
	}

	public Cell3DElement()
	{
		super();
	}
}
