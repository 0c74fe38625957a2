package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The VML element v:line, a straight line from 'from' to 'to'. It has the attributes and children of a v:shape.
 */
public class VmlLine extends VmlShape
{
	public VmlLine(XmlReader reader)
	{
		super(reader);
	}

	public VmlLine()
	{
		super();
	}

	/**
	 * The start point ("from"), as "x,y" in the parent's coordinate space.
	 */
	public final String getStartPoint()
	{
		return getAttribute("from");
	}

	/**
	 * The end point ("to").
	 */
	public final String getEndPoint()
	{
		return getAttribute("to");
	}
}
