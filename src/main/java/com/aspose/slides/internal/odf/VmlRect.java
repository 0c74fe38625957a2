package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The VML element v:rect, a rectangle. It has the attributes and children of a v:shape.
 */
public class VmlRect extends VmlShape
{
	public VmlRect(XmlReader reader)
	{
		super(reader);
	}

	public VmlRect()
	{
		super();
	}
}
