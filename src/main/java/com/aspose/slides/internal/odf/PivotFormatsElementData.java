package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * c:pivotFmts, the pivot formats of a chart. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class PivotFormatsElementData extends ElementDataBase
{
	public PivotFormatsElementData(XmlReader reader)
	{
		super(reader);
	}

	public PivotFormatsElementData()
	{
		super();
	}
}
