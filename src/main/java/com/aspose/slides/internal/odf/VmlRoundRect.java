package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The VML element v:roundrect, a rectangle with rounded corners (arcsize). It has the attributes and children of a v:shape.
 */
public class VmlRoundRect extends VmlShape
{
	public VmlRoundRect(XmlReader reader)
	{
		super(reader);
	}

	public VmlRoundRect()
	{
		super();
	}
}
