package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * p:sorterViewPr, the view settings of the slide sorter view. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class SorterViewProperties extends ElementDataBase
{
	public SorterViewProperties(XmlReader reader)
	{
		super(reader);
	}

	public SorterViewProperties()
	{
		super();
	}
}
