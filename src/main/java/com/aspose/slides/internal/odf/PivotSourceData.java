package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * c:pivotSource, the pivot table source of a chart. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class PivotSourceData extends ElementDataBase
{
	public PivotSourceData(XmlReader reader)
	{
		super(reader);
	}

	public PivotSourceData()
	{
		super();
	}
}
