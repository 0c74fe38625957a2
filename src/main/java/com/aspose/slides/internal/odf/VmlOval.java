package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The VML element v:oval, an ellipse. It has the attributes and children of a v:shape.
 */
public class VmlOval extends VmlShape
{
	public VmlOval(XmlReader reader)
	{
		super(reader);
	}

	public VmlOval()
	{
		super();
	}
}
