package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * draw:polyline. Its content model is that of draw:rect; draw:points and svg:viewBox are among
 * the attributes kept.
 */
public class PolylineElement extends RectElement2
{
	public PolylineElement(XmlReader reader)
	{
		super(reader);
	}

	public PolylineElement()
	{
		super();
	}
}
