package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * c:printSettings, the print settings of a chart. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class PrintSettingsData extends ElementDataBase
{
	public PrintSettingsData(XmlReader reader)
	{
		super(reader);
	}

	public PrintSettingsData()
	{
		super();
	}
}
