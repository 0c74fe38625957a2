package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * p:smartTags, the smart tags of a presentation. Only read and written back, so it is kept whole as its raw outer XML.
 */
public class SmartTagsData extends ElementDataBase
{
	public SmartTagsData(XmlReader reader)
	{
		super(reader);
	}

	public SmartTagsData()
	{
		super();
	}
}
