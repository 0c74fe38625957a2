package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The VML element v:shapetype, a shape definition that v:shape elements refer to by type="#id". It has the attributes and children of a v:shape.
 */
public class VmlShapeType extends VmlShape
{
	public VmlShapeType(XmlReader reader)
	{
		super(reader);
	}

	public VmlShapeType()
	{
		super();
	}
}
