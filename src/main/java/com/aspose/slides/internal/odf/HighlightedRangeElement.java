package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A highlighted cell range of a data pilot or table document. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class HighlightedRangeElement extends ElementDataBase
{
	public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class AppendDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public HighlightedRangeElement(XmlReader reader)
	{
		super(reader);
	}

	public HighlightedRangeElement()
	{
		super();
	}
}
