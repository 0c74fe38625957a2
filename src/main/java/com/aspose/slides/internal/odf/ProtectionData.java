package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * c:protection, the protection settings of a chart. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class ProtectionData extends ElementDataBase
{
	public ProtectionData(XmlReader reader)
	{
		super(reader);
	}

	public ProtectionData()
	{
		super();
	}
}
