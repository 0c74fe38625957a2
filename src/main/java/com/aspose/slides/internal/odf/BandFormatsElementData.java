package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * c:bandFmts, the band formats of a surface chart. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class BandFormatsElementData extends ElementDataBase
{
	public BandFormatsElementData(XmlReader reader)
	{
		super(reader);
	}

	public BandFormatsElementData()
	{
		super();
	}
}
