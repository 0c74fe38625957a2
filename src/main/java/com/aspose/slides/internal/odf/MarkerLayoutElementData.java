package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The layout of a chart data label or marker. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class MarkerLayoutElementData extends ElementDataBase
{
	public static abstract class ElementFactory extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class ElementSetter extends com.aspose.slides.ms.System.Delegate
	{
	}

	public MarkerLayoutElementData(XmlReader reader)
	{
		super(reader);
	}

	public MarkerLayoutElementData()
	{
		super();
	}
}
