package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * p:kinsoku, the East Asian line-break settings of a presentation. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class KinsokuData extends ElementDataBase
{
	public KinsokuData(XmlReader reader)
	{
		super(reader);
	}

	public KinsokuData()
	{
		super();
	}
}
